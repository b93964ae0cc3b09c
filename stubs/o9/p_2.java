// Stands in for kotlin.jvm.internal.Reflection: its factory and class references, handing on to it.
package o9;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class p_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private p_2() {
    }

    public static <T> KClass<T> a(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
