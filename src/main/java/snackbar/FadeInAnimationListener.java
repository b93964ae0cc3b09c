package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class FadeInAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    @Override
    public void onAnimationStart(Animator animator) {
        // Both child views start fully transparent and fade in together.
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        content.i.setAlpha(0f);
        // 180 ms fade that begins 70 ms after the bar's animation starts.
        content.i.animate().alpha(1f).setDuration(180).setStartDelay(70).start();
        // The second view is faded only when it is visible.
        if (content.j.getVisibility() == View.VISIBLE) {
            content.j.setAlpha(0f);
            content.j.animate().alpha(1f).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e();
    }

    public FadeInAnimationListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }
}
