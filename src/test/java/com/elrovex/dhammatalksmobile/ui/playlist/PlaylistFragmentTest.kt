/*
 * Tests the playlist list screen and adding talks to playlists. In normal mode the screen shows an
 * empty text until a playlist is created through its dialog, and a swipe deletes the playlist from
 * the database. In selecting mode a tap returns the playlist's id as a fragment result. The daily
 * pager's view model then adds a talk under that id, reporting one message per add. Each new
 * entry's order is one past the highest existing order, and adding the same talk twice stores it
 * once.
 */
package com.elrovex.dhammatalksmobile.ui.playlist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.db.entity.SavedTalk
import app.db.entity.PlaylistItem
import app.db.entity.Playlist
import app.offline.TalkSaver
import app.playlist.TalnoRelViewPagerViewModel
import app.talks.ui.DailyTalkInternal
import app.talks.ui.DailyTalkWrapper
import com.elrovex.dhammatalksmobile.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistFragmentTest {

    /**
     * In this list each row view is itself the TextView holding the playlist name.
     */
    private fun names(h: PlaylistHost) = (h.current as PlaylistFragment).binding.playlistList.let { list ->
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun emptyTextThenACreatedPlaylistIsListedAndASwipeDeletesIt() {
        val h = PlaylistHost.playlists(false)
        val fragment = h.current as PlaylistFragment
        // With no playlists stored, the list holder is expected to become hidden and the empty
        // text to show.
        h.waitUntil { fragment.binding.playlistListHolder.visibility == View.GONE }
        assertEquals(View.VISIBLE, fragment.binding.noPlayListText.visibility)

        fragment.binding.addButton.performClick()
        h.idle()
        // The add button opens a dialog as a child of the NavHostFragment. It is looked up there
        // and must be the only dialog.
        val sheet = h.host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.requireView().findViewById<TextView>(R.id.name_edit_text)!!.text = "Evening"
        sheet.requireView().findViewById<View>(R.id.add_button)!!.performClick()
        h.waitUntil { names(h) == listOf("Evening") }
        assertEquals(View.GONE, fragment.binding.noPlayListText.visibility)
        // After a successful add the dialog has dismissed itself.
        assertEquals(false, sheet.isAdded)

        // The swipe on a playlist row deletes the playlist in the database, not only the row.
        h.swipe(fragment.binding.playlistList, 0)
        h.waitUntil { fragment.binding.noPlayListText.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.playlistListHolder.visibility)
        assertEquals(emptyList<Playlist>(), runBlocking { h.db.getPlaylistDao().getPlaylists().first() })
    }

    @Test
    fun aTapOnAPickedPlaylistHandsItsIdBackAndTheTalkGoesToItsEndOnce() {
        // Opens the list in selecting mode, where a tap returns a result instead of opening the
        // playlist.
        val h = PlaylistHost.playlists(true)
        val id = runBlocking {
            h.db.getPlaylistDao().insertPlaylist(Playlist(0, "Morning"))
            h.db.getPlaylistDao().getPlaylists().first().single().id
        }
        var picked = -1L
        // The result arrives on the host's child fragment manager under the same key. Results
        // reach this listener only while the activity is at least started.
        h.host.childFragmentManager.setFragmentResultListener("selectedPlaylistId", h.activity) { _, b -> picked = b.getLong("selectedPlaylistId") }
        h.waitUntil { names(h) == listOf("Morning") }
        (h.current as PlaylistFragment).binding.playlistList.getChildAt(0).performClick()
        h.idle()
        assertEquals(id, picked)

        val (model, wrapper, messages) = adder(h)
        // The first add stores the talk and reports success with the talk title and the playlist
        // name.
        model.addTalkToPlaylist(picked, wrapper)
        h.waitUntil { messages.size == 1 }
        // The second add of the same talk stores nothing new and reports that the talk already
        // exists.
        model.addTalkToPlaylist(picked, wrapper)
        h.waitUntil { messages.size == 2 }
        assertEquals(listOf("Successfully added Talk nine to Morning", "Talk already existed in playlist Morning"), messages)
        // Into an empty playlist the talk gets order 1, and only one row exists after both adds.
        assertEquals(listOf(PlaylistItem(id, "t9", 1)), runBlocking { h.db.getPlaylistTalkDao().getTalksForPlaylist(id) })
    }

    /** The daily pager's view model with a saver that stores the talk once, and the talk "t9" selected. */
    private fun adder(h: PlaylistHost): Triple<TalnoRelViewPagerViewModel, DailyTalkWrapper, MutableList<String>> {
        // Stores the talk among saved talks only when no row with its id exists yet, so repeated
        // adds never insert it twice.
        val saver = object : TalkSaver {
            override suspend fun save(dailyTalkInternal: DailyTalkInternal) {
                if (h.db.getSavedTalkDao().getTalkById(dailyTalkInternal.talkId) == null) with(dailyTalkInternal) { h.db.getSavedTalkDao().insertAll(arrayOf(SavedTalk(talkId, talkTitle, transcribeLink, year, month, day, streamingLink, collection))) }
            }
        }
        // The view model works on the test's database directly, so its writes are visible to the
        // DAO checks.
        val model = TalnoRelViewPagerViewModel(h.db, saver)
        val wrapper = DailyTalkWrapper("", "", "", DailyTalkInternal("t9", 2024, 5, 3, "https://talks/t9.mp3", "Talk nine", "", "c", ""), true, false, false)
        model.selectedTalk = wrapper
        val messages = mutableListOf<String>()
        // observeForever needs no lifecycle owner. Every emitted message is collected in order
        // while the test polls the list's size.
        model.message.observeForever { messages += it }
        return Triple(model, wrapper, messages)
    }

    @Test
    fun anAddedTalkGoesOnePastTheHighestOrder() {
        val h = PlaylistHost.playlists(false)
        val (model, wrapper, messages) = adder(h)
        runBlocking {
            // Playlist 7 gets orders 5, 1 and 2, unsorted and with gaps.
            h.db.getPlaylistDao().insertPlaylist(Playlist(7, "Long"))
            h.db.getPlaylistTalkDao().insertTalks(arrayOf(PlaylistItem(7, "x", 5), PlaylistItem(7, "y", 1), PlaylistItem(7, "z", 2)))
        }
        model.addTalkToPlaylist(7, wrapper)
        h.waitUntil { messages.size == 1 }
        // The highest existing order is 5, so the new row gets 5 + 1 = 6. It does not get the row
        // count plus one, which would be 4.
        assertEquals(PlaylistItem(7, "t9", 6), runBlocking { h.db.getPlaylistTalkDao().getPlaylistTalk(7, "t9") })
    }
}
