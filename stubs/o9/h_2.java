// Stands in for kotlin.jvm.internal.Lambda (base of compiled lambdas), which it extends.
package o9;

import kotlin.jvm.internal.Lambda;

public abstract class h_2<R> extends Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
