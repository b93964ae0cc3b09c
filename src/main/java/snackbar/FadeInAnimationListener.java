/*
 * Animates the contents of a snackbar bar as it appears. When the bar's animation starts, the
 * message text and, if visible, the action view fade from transparent to opaque over 180 ms after
 * a 70 ms delay; when the animation ends the bar is reported as shown through
 * BottomBarViews.onViewShown.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BottomBarViews;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class FadeInAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    @Override
    public void onAnimationStart(Animator animator) {
        // Expects the bar's view to have a SnackbarContentLayout as its first child; any other
        // layout fails the cast.
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        content.getMessageView().setAlpha(0f);
        content.getMessageView().animate().alpha(1f).setDuration(180).setStartDelay(70).start();
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            content.getActionView().setAlpha(0f);
            content.getActionView().animate().alpha(1f).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomBarViews.onViewShown(bar);
    }

    public FadeInAnimationListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }
}
