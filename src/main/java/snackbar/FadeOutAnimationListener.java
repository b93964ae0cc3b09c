/*
 * Animates the contents of a snackbar bar as it disappears. On animation start the message and a
 * visible action view fade from opaque to transparent over 180 ms with no delay; on animation end
 * the bar is reported hidden through BottomBarViews.onViewHidden with the event given at
 * construction.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BottomBarViews;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class FadeOutAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    /**
     * Dismiss event code forwarded unchanged to onViewHidden.
     */
    public final int event;

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        content.getMessageView().setAlpha(1f);
        content.getMessageView().animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        // A hidden action view keeps its alpha and stays invisible.
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            content.getActionView().setAlpha(1f);
            content.getActionView().animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomBarViews.onViewHidden(bar, event);
    }

    public FadeOutAnimationListener(BaseTransientBottomBar bar, int event) {
        super();
        this.bar = bar;
        this.event = event;
    }
}
