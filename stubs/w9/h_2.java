// Stands in for Kotlin's StringsKt.isBlank, handing on to it.
package w9;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static boolean V(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
