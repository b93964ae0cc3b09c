// Stands in for Kotlin's Intrinsics (null checks, equality, lateinit access), handing on to kotlin.jvm.internal.Intrinsics.
package t0;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void p(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
