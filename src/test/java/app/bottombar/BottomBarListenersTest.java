/*
 * Robolectric test that builds a bottom app bar with an anchored floating button in a plain
 * activity. It drives the bar's animation listeners by hand, reading and setting the bar's fields
 * by name through BottomAppBarFields. It checks three things: the mode listeners raise and lower
 * the running-animation counter, the button callback moves the button to the end position, and the
 * menu listener either loads a pending menu or moves the menu at once.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomBarListenersTest {

    @Test
    public void listenersMoveTheButtonAndTheMenuAndCountTheAnimations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied before any Material view is created, because those views need a
        // Material theme from their context.
        activity.setTheme(R.style.Theme_DhammaTalks);
        CoordinatorLayout root = new CoordinatorLayout(activity);
        BottomAppBar bar = new BottomAppBar(activity);
        bar.setId(View.generateViewId());
        root.addView(bar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).gravity = Gravity.BOTTOM;
        FloatingActionButton fab = new FloatingActionButton(activity);
        CoordinatorLayout.LayoutParams fabParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fabParams.setAnchorId(bar.getId());
        root.addView(fab, fabParams);
        activity.setContentView(root);
        // A pending menu resource is set by field so that the menu listener later has a menu to
        // load.
        BottomAppBarFields.set(bar, "pendingMenuResId", R.menu.menu_talk_actions);
        // Idling the main looper lets layout and posted work finish, so the bar has a measured
        // width before the translation check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        BottomAppBarHideListener modeListener = new BottomAppBarHideListener(bar);
        modeListener.onAnimationStart(null);
        new BottomAppBarShowListener(bar).onAnimationStart(null);
        // Each onAnimationStart adds one, so two starts give 2. The hide listener's end brings the
        // count back to 1 and also clears modeAnimator.
        assertEquals(2, BottomAppBarFields.get(bar, "animatingModeChangeCounter"));
        modeListener.onAnimationEnd(null);
        assertEquals(1, BottomAppBarFields.get(bar, "animatingModeChangeCounter"));
        assertNull(BottomAppBarFields.get(bar, "modeAnimator"));

        // As when the bar changes mode: its mode is set, then the button is hidden and moved.
        BottomAppBarFields.set(bar, "fabAlignmentMode", BottomAppBar.FAB_ALIGNMENT_MODE_END);
        fab.setVisibility(View.GONE);
        new FabTranslateCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END).onHidden(fab);
        int endOffset = activity.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        // In end mode the expected translation is half the bar's measured width less the end-mode
        // offset, for example 400 / 2 − 44 = 156 px.
        assertEquals(bar.getMeasuredWidth() / 2 - endOffset, fab.getTranslationX(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the looper has run, the counter is back to 0, so hiding and moving the button ended
        // the last mode animation.
        assertEquals(0, BottomAppBarFields.get(bar, "animatingModeChangeCounter"));

        bar.getMenu();
        ActionMenuView menuView = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) menuView = (ActionMenuView) bar.getChildAt(i);
        }
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        assertTrue(bar.getMenu().size() > 0);
        assertEquals(0, BottomAppBarFields.get(bar, "pendingMenuResId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without a pending menu the menu moves at once, to the start when the button is at the end.
        menuView.setTranslationX(0);
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        assertTrue(menuView.getTranslationX() < 0);
    }
}
