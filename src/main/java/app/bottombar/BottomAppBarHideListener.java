package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public
class BottomAppBarHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarHideListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.z(bottomAppBar);
        bottomAppBar.d0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.i0++;
    }
}
