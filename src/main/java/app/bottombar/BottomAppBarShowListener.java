/*
 * Tracks the bar's menu animation. Its start adds one to the bar's animatingModeChangeCounter
 * field. Its end dispatches the bar's animation-end and sets the bar's menuAnimator field to null,
 * leaving no finished animator stored there.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;

public
class BottomAppBarShowListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarShowListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBarFields.dispatchAnimationEnd(bottomAppBar);
        BottomAppBarFields.set(bottomAppBar, "menuAnimator", null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBarFields.set(bottomAppBar, "animatingModeChangeCounter", (int) BottomAppBarFields.get(bottomAppBar, "animatingModeChangeCounter") + 1);
    }
}
