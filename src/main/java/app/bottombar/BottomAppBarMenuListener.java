/*
 * Finishes the bar's menu animation. If the animation was not cancelled, it swaps in any pending
 * menu resource and then moves the ActionMenuView to the x offset computed for the stored FAB
 * alignment mode and attachment. MenuTranslationRunnable does the move. It runs at once when no
 * menu was pending, and is posted to the menu view when a new menu was just inflated.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;

public
class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what makes a
     * cancelled animation skip the menu swap and the translation.
     */
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final boolean fabAttached;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;

    public BottomAppBarMenuListener(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        this.bottomAppBar = bar;
        this.menuView = menuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            // Captured before the pending id is reset to 0 just below, so the choice between
            // posting and running at once still knows that a new menu was inflated.
            boolean menuPending = (int) BottomAppBarFields.get(this.bottomAppBar, "pendingMenuResId") != 0;
            int pendingMenu = (int) BottomAppBarFields.get(this.bottomAppBar, "pendingMenuResId");
            if (pendingMenu != 0) {
                // Cleared before inflating, so a later animation end does not inflate the same
                // menu again.
                BottomAppBarFields.set(this.bottomAppBar, "pendingMenuResId", 0);
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.inflateMenu(pendingMenu);
            }
            MenuTranslationRunnable translationRunnable = new MenuTranslationRunnable(this.bottomAppBar, this.menuView, this.fabAlignmentMode, this.fabAttached);
            // after inflating a new menu, wait for layout before translating
            if (menuPending) {
                this.menuView.post(translationRunnable);
            } else {
                translationRunnable.run();
            }
        }
    }
}
