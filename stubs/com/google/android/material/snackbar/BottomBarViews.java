// Joins the snackbar animation listeners to BaseTransientBottomBar's package-private onViewShown and
// onViewHidden, which Material's own listeners call when the bar's animation ends.
package com.google.android.material.snackbar;

public final class BottomBarViews {
    public static void onViewShown(BaseTransientBottomBar<?> bar) {
        bar.onViewShown();
    }

    public static void onViewHidden(BaseTransientBottomBar<?> bar, int event) {
        bar.onViewHidden(event);
    }
}
