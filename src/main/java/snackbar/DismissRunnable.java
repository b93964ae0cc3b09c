/*
 * Reports the given bar as hidden with the manual-dismiss event when run, by passing it to
 * BottomBarViews.onViewHidden.
 */
package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BottomBarViews;

public class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public DismissRunnable(BaseTransientBottomBar bar)  {
        this.bar = bar;
    }

    @Override
    public void run() {
        BottomBarViews.onViewHidden(bar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
    }
}
