// Stands in for lifecycle 2.5's HasDefaultViewModelProviderFactory with its creation extras (o), which the
// served lifecycle 2.3.1 lacks; it extends the served interface.
package androidx.lifecycle;

public interface m_2 extends HasDefaultViewModelProviderFactory {
    b2.a_2 o();
}
