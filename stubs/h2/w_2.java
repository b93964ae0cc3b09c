// Stands in for media3's Util.areEqual.
package h2;

import java.util.Objects;

public final class w_2 {
    private w_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
