// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference), which it extends; j is the receiver.
package o9;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 extends FunctionReferenceImpl {
    public final Object j;

    public g_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.j = receiver;
    }
}
