package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;

public
class MenuTranslationRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public final int offset;
    public final ActionMenuView menuView;

    public MenuTranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView2, int offset2, boolean animate2) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView2;
        this.offset = offset2;
        this.animate = animate2;
    }

    @Override
    public void run() {
        this.menuView.setTranslationX(BottomAppBarFields.getActionMenuViewTranslationX(this.bottomAppBar, this.menuView, this.offset, this.animate));
    }
}
