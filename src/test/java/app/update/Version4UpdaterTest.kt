package app.update

import app.db.entity.DownloadEntity
import app.db.entity.PlaylistItem
import app.offline.RemoteTalkRepository
import app.talks.ui.ErrorState
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talksapi.TalksApiServer

@RunWith(RobolectricTestRunner::class)
class Version4UpdaterTest {
    private val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).database
    private val oldId = "https://localhost/old/2025-01-07-morning.mp3"
    private val oldTalk = DownloadEntity(oldId, "Old", null, 2025, 1, 7, oldId, "")

    private fun storeUnderOldId() = runBlocking {
        db.getPlaylistDao().insertAll(arrayOf(oldTalk))
        db.getPlaylistTalkDao().insertTalks(arrayOf(PlaylistItem(1, oldId, 4)))
    }

    private fun updater() = Version4Updater(db, RemoteTalkRepository(Dispatchers.IO, db))

    @Test
    fun talkAndPlaylistEntryMoveToTheApiId() = runBlocking(Dispatchers.IO) {
        storeUnderOldId()
        val url = System.getProperty("talks.api.url")
        System.setProperty("talks.api.url", TalksApiServer.start())
        try {
            val updater = updater()
            assertTrue(updater.needVersion4Update())
            updater.update()
        } finally {
            TalksApiServer.stop()
            System.setProperty("talks.api.url", url)
        }
        assertNull(db.getPlaylistDao().getTalkById(oldId))
        assertEquals("Breath as an Anchor", db.getPlaylistDao().getTalkById("dt-2025-01-07-morning")!!.talkTitle)
        assertEquals(listOf(PlaylistItem(1, "dt-2025-01-07-morning", 4)), db.getPlaylistTalkDao().getTalksForPlaylist(1))
    }

    @Test
    fun anUnreachableApiChangesNothing() = runBlocking {
        storeUnderOldId()
        assertTrue(updater().update() is ErrorState)
        assertEquals(oldTalk, db.getPlaylistDao().getTalkById(oldId))
        assertEquals(listOf(PlaylistItem(1, oldId, 4)), db.getPlaylistTalkDao().getTalksForPlaylist(1))
    }
}
