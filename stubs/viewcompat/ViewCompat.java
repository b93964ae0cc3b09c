// Stands in for androidx.core's ViewCompat: its per-view map and the API-level helpers for relative
// padding (e_2) and the accessibility live region (g_2).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewCompatState> a = new WeakHashMap<>();

    public static final class e_2 {
        public static int f(View view) {
            return androidx.core.view.ViewCompat.getPaddingStart(view);
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            androidx.core.view.ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }

    public static final class g_2 {
        public static void f(View view, int mode) {
            androidx.core.view.ViewCompat.setAccessibilityLiveRegion(view, mode);
        }
    }
}
