/*
 * Runs the full main activity under Robolectric and checks both its home screen and its playback
 * path. The home layout must show the daily-talks and playlist sections with their titles, and a
 * series list of three entries. A command handed to the activity's view model must start the media
 * controller on that URL and show the player bar with the command's title and description. The
 * pending value must then be cleared.
 */
package com.elrovex.dhammatalksmobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talks.ui.PlaybackCommand;

import com.elrovex.dhammatalksmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper
     * afterwards runs the work those steps posted, so views and adapters are filled before any
     * check.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTheHomeScreen() {
        MainActivity activity = start();
        View dailyTalks = activity.findViewById(R.id.fm_daily_talks);
        assertEquals("Daily talks", ((TextView) dailyTalks.findViewById(R.id.title)).getText().toString());
        View playlist = activity.findViewById(R.id.fm_playlist);
        assertEquals("Playlists", ((TextView) playlist.findViewById(R.id.title)).getText().toString());
        RecyclerView series = activity.findViewById(R.id.fm_series_recycler_view);
        // The series list is expected to hold exactly three entries.
        assertEquals(3, series.getAdapter().getItemCount());
    }

    @Test
    public void aHandedOverTalkIsPlayed() {
        MainActivity activity = start();
        // play() does not act at once. The looper must be idled before the controller, the player
        // bar and the pending value reflect the command.
        activity.getViewModel().play(new PlaybackCommand("http://127.0.0.1:1/talk.mp3", "A talk", "Series - Section"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/talk.mp3", activity.getController().impl.item.mediaId);
        assertTrue(activity.getController().impl.isPlaying());
        assertEquals(View.VISIBLE, activity.getPlayerControlView().getVisibility());
        assertEquals("A talk", ((TextView) activity.findViewById(R.id.player_title)).getText().toString());
        assertEquals("Series - Section", ((TextView) activity.findViewById(R.id.player_description)).getText().toString());
        // Once the activity has taken the pending talk, the view model's value is null again.
        assertNull(activity.getViewModel().getTalkToPlay().getValue());
    }
}
