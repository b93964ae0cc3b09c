// Stands in for media3's Log: errors (c) and warnings (g) go to Android's log.
package h2;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
