// Stands in for androidx.lifecycle.ViewModel, which it extends.
package androidx.lifecycle;

public abstract class o0_2 extends ViewModel {
}
