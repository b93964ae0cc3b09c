/*
 * Tests Version4Updater, which moves a talk saved under an old audio-link id to the id the talks
 * API gives, and repoints playlist entries to the new id. storeUnderOldId saves one talk and one
 * playlist entry under that old id. The first test starts MainActivity against the local API and
 * polls the database until the new id appears. It then expects the old row gone, the title taken
 * from the API and the playlist entry repointed. The second runs update directly with no server
 * started, and expects an ErrorState with both stored rows unchanged.
 */
package app.update

import app.db.entity.SavedTalk
import app.db.entity.PlaylistItem
import app.offline.RemoteTalkRepository
import app.talks.ui.ErrorState
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talksapi.TalksApiServer

@RunWith(RobolectricTestRunner::class)
class Version4UpdaterTest {
    private val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).database
    private val oldId = "https://localhost/old/2025-01-07-morning.mp3"
    /**
     * The audio link is the same string as the id, which is the old form the updater looks for.
     */
    private val oldTalk = SavedTalk(oldId, "Old", null, 2025, 1, 7, oldId, "")

    private fun storeUnderOldId() = runBlocking {
        db.getSavedTalkDao().insertAll(arrayOf(oldTalk))
        // Playlist 1 gets an entry for the old id with 4 as its third value; both tests expect the
        // 1 and the 4 to survive.
        db.getPlaylistTalkDao().insertTalks(arrayOf(PlaylistItem(1, oldId, 4)))
    }

    private fun updater() = Version4Updater(db, RemoteTalkRepository(Dispatchers.IO, db))

    @Test
    fun theAppsStartMovesTalkAndPlaylistEntryToTheApiId() {
        storeUnderOldId()
        // The previous value is kept so the finally block can restore it for later tests.
        val url = System.getProperty("talks.api.url")
        System.setProperty("talks.api.url", TalksApiServer.start())
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val newId = "dt-2025-01-07-morning"
            var tries = 0
            // Up to 500 checks 20 ms apart, about ten seconds, because the update finishes after
            // setup returns. The assertions below report a timeout.
            while (runBlocking { db.getSavedTalkDao().getTalkById(newId) } == null && tries++ < 500) Thread.sleep(20)
            runBlocking {
                assertNull(db.getSavedTalkDao().getTalkById(oldId))
                assertEquals("Breath as an Anchor", db.getSavedTalkDao().getTalkById(newId)!!.talkTitle)
                // The entry keeps playlist 1 and the value 4, and only its talk id changes.
                assertEquals(listOf(PlaylistItem(1, newId, 4)), db.getPlaylistTalkDao().getTalksForPlaylist(1))
            }
        } finally {
            TalksApiServer.stop()
            System.setProperty("talks.api.url", url)
        }
    }

    @Test
    fun anUnreachableApiChangesNothing() = runBlocking {
        storeUnderOldId()
        assertTrue(updater().update() is ErrorState)
        // Comparing with the whole original SavedTalk shows the row was not rewritten, not just
        // that it still exists.
        assertEquals(oldTalk, db.getSavedTalkDao().getTalkById(oldId))
        assertEquals(listOf(PlaylistItem(1, oldId, 4)), db.getPlaylistTalkDao().getTalksForPlaylist(1))
    }
}
