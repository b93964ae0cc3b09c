// Stands in for androidx.core's MarginLayoutParamsCompat.setMarginEnd.
package viewcompat;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    public static void g(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        androidx.core.view.MarginLayoutParamsCompat.setMarginEnd(lp, marginEnd);
    }
}
