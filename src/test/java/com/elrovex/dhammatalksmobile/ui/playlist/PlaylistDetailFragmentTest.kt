/*
 * Drives the playlist screens through the navigation host. A playlist with two saved talks is
 * written straight to the database and then tapped in the list. Its detail screen is checked for
 * row order, screen title, hand-off of a tapped talk to the shared YearViewModel, and
 * swipe-to-remove. Database writes run in runBlocking. UI results are awaited with the host's
 * polling waitUntil, because database work completes on other threads.
 */
package com.elrovex.dhammatalksmobile.ui.playlist

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.db.entity.SavedTalk
import app.db.entity.PlaylistItem
import app.db.entity.Playlist
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.ui.playlist.detail.PlaylistDetailFragment
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistDetailFragmentTest {

    /**
     * Measuring and laying out the RecyclerView at a fixed size makes it bind rows for its current
     * data. The titles are then read from the bound rows from top to bottom.
     */
    private fun titles(fragment: PlaylistDetailFragment) = fragment.binding.talkList.let { list ->
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.talk_name)!!.text.toString() }
    }

    @Test
    fun aTappedPlaylistShowsItsTalksInOrderUnderItsNamePlaysOneAndASwipeRemovesOne() {
        val h = PlaylistHost.playlists(false)
        val id = runBlocking {
            // The playlist is inserted with id 0, so its real id is read back from the single
            // stored playlist.
            h.db.getPlaylistDao().insertPlaylist(Playlist(0, "Evening"))
            val id = h.db.getPlaylistDao().getPlaylists().first().single().id
            h.db.getSavedTalkDao().insertAll(arrayOf(SavedTalk("a", "Talk A", null, 2024, 1, 2, "https://s/a.mp3", "c"), SavedTalk("b", "Talk B", null, 2024, 1, 3, "https://s/b.mp3", "c")))
            // Talk a is given order 2 and talk b order 1. The detail list must therefore sort by
            // order and not by insertion.
            h.db.getPlaylistTalkDao().insertTalks(arrayOf(PlaylistItem(id, "a", 2), PlaylistItem(id, "b", 1)))
            id
        }
        val list = (h.current as PlaylistFragment).binding.playlistList
        // Polls until the playlist list has bound its one row, so the click below hits a real
        // view.
        h.waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 1 }
        list.getChildAt(0).performClick()
        h.idle()

        val fragment = h.current as PlaylistDetailFragment
        // Talk B listed first shows that rows are sorted by ascending order. The activity title is
        // then expected to be the playlist's name.
        h.waitUntil { titles(fragment) == listOf("Talk B", "Talk A") }
        assertEquals("Evening", h.activity.title)
        assertEquals(View.GONE, fragment.binding.noTalkText.visibility)

        fragment.binding.talkList.getChildAt(0).performClick()
        val shared = ViewModelProvider(h.activity).get(YearViewModel::class.java)
        // A tap on a talk hands its streaming link to the activity-scoped YearViewModel. Fetching
        // that model from the same activity gives the shared instance.
        h.waitUntil { shared.talkToPlay.value == "https://s/b.mp3" }

        h.swipe(fragment.binding.talkList, 0)
        h.waitUntil { titles(fragment) == listOf("Talk A") }
        // The remaining row keeps its order of 2, so removing a talk does not renumber the rest.
        assertEquals(listOf(PlaylistItem(id, "a", 2)), runBlocking { h.db.getPlaylistTalkDao().getTalksForPlaylist(id) })
    }
}
