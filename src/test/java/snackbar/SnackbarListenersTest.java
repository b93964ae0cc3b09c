/*
 * Shows a Snackbar that has an action and a callback which records each event as a string. It then
 * drives FadeInAnimationListener, FadeOutAnimationListener and DismissRunnable by hand, checking
 * the alpha of the message and action views and the events recorded. The main looper is idled
 * after each step that starts an animation, so the view reaches its end state before the next
 * check.
 */
package snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnackbarListenersTest {

    @Test
    public void listenersFadeTheContentAndPassTheEventsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is made, because Material's Snackbar needs it when it
        // inflates its layout.
        activity.setTheme(R.style.Theme_DhammaTalks);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        List<String> events = new ArrayList<>();
        Snackbar bar = Snackbar.make(root, "Removed", Snackbar.LENGTH_INDEFINITE).setAction("Undo", v -> { });
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                events.add("shown");
            }

            @Override
            public void onDismissed(Snackbar sb, int event) {
                events.add("dismissed " + event);
            }
        });
        bar.show();
        // A second of idle time lets the show animation finish, so onShown fires here and not
        // during the later checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the events sent by the listeners under test are left to compare at the end.
        events.clear();
        // The message and action views live in the content layout, which is the first child of the
        // Snackbar's view.
        SnackbarContentLayout content = (SnackbarContentLayout) ((FrameLayout) bar.getView()).getChildAt(0);

        FadeInAnimationListener fadeIn = new FadeInAnimationListener(bar);
        // The Animation argument is null because the listeners work on the Snackbar they hold;
        // starting the fade-in sets both alphas to 0 at once.
        fadeIn.onAnimationStart(null);
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        assertEquals(0f, content.getActionView().getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, content.getMessageView().getAlpha(), 0f);
        assertEquals(1f, content.getActionView().getAlpha(), 0f);
        fadeIn.onAnimationEnd(null);

        // DISMISS_EVENT_ACTION is 1 in Snackbar.Callback, which gives the "dismissed 1" entry
        // below.
        FadeOutAnimationListener fadeOut = new FadeOutAnimationListener(bar, Snackbar.Callback.DISMISS_EVENT_ACTION);
        fadeOut.onAnimationStart(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        assertEquals(0f, content.getActionView().getAlpha(), 0f);
        fadeOut.onAnimationEnd(null);
        // Ending the fade-out has taken the Snackbar's view out of its parent.
        assertNull(bar.getView().getParent());

        new DismissRunnable(bar).run();
        // The trace is: "shown" from the show step, "dismissed 1" from the fade-out end with
        // DISMISS_EVENT_ACTION, and "dismissed 3" from DismissRunnable, where 3 is
        // DISMISS_EVENT_MANUAL.
        assertEquals(List.of("shown", "dismissed 1", "dismissed 3"), events);
    }
}
