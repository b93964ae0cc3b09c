package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;

public
class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int menuId;

    public BottomAppBarMenuListener(BottomAppBar bar, ActionMenuView menuView2, int menuId2, boolean animate2) {
        this.bottomAppBar = bar;
        this.menuView = menuView2;
        this.menuId = menuId2;
        this.animate = animate2;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            boolean menuPending = (int) BottomAppBarFields.get(this.bottomAppBar, "pendingMenuResId") != 0;
            BottomAppBar bar = this.bottomAppBar;
            int pendingMenu = (int) BottomAppBarFields.get(bar, "pendingMenuResId");
            if (pendingMenu != 0) {
                BottomAppBarFields.set(bar, "pendingMenuResId", 0);
                bar.getMenu().clear();
                this.bottomAppBar.inflateMenu(pendingMenu);
            }
            BottomAppBar bar2 = this.bottomAppBar;
            ActionMenuView actionMenuView = this.menuView;
            int targetMenuId = this.menuId;
            boolean shouldAnimate = this.animate;
            MenuTranslationRunnable translationRunnable = new MenuTranslationRunnable(bar2, actionMenuView, targetMenuId, shouldAnimate);
            // after inflating a new menu, wait for layout before translating
            if (menuPending) {
                actionMenuView.post(translationRunnable);
            } else {
                translationRunnable.run();
            }
        }
    }
}
