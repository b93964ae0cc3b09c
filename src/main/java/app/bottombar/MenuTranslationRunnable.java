/*
 * Sets the ActionMenuView's translationX to the offset computed from the bar, the menu view, the
 * FAB alignment mode and whether the FAB is attached. Wrapping this in a Runnable lets the same
 * step either run immediately or be posted to the menu view, so it runs after a freshly inflated
 * menu has been laid out.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;

public
class MenuTranslationRunnable implements Runnable {
    public final boolean fabAttached;
    public final BottomAppBar bottomAppBar;
    public final int fabAlignmentMode;
    public final ActionMenuView menuView;

    public MenuTranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void run() {
        this.menuView.setTranslationX(BottomAppBarFields.getActionMenuViewTranslationX(this.bottomAppBar, this.menuView, this.fabAlignmentMode, this.fabAttached));
    }
}
