// Stands in for Kotlin's lazy(mode, initializer); the mode comes as its ordinal + 1 (3 = NONE).
package androidx.compose.ui.platform;

import d9.c_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import n9.a_2;

public final class y_2 {
    private y_2() {
    }

    public static <T> c_2<T> h(int mode, a_2<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
