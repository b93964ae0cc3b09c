// Stands in for kotlin.jvm.internal.PropertyReference1Impl (a property reference), which it extends.
package o9;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class l_2 extends PropertyReference1Impl implements u9.f_2 {
    public l_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
