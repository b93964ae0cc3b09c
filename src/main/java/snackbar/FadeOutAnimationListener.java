package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the content out while the bar animates away, then passes the stored event on.
 */
public class FadeOutAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int event;

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        content.i.setAlpha(1f);
        // Fade starts immediately and lasts 180 ms.
        content.i.animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        if (content.j.getVisibility() == View.VISIBLE) {
            content.j.setAlpha(1f);
            content.j.animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The event given at construction is handed over only after the animation ends.
        bar.d(event);
    }

    public FadeOutAnimationListener(BaseTransientBottomBar bar, int event) {
        super();
        this.bar = bar;
        this.event = event;
    }
}
