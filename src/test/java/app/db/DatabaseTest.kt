/*
 * Exercises the app database under Robolectric in three stages. It first opens the database over a
 * hand-written version 1 file to check the migration and its schema validation. It then
 * round-trips playlists, playlist entries and download records through their DAOs. Finally it
 * checks that Flow and LiveData queries emit again after writes to the tables they read. Every
 * access goes through the db getter, so a test that writes the old file must do so before its
 * first use of db.
 */
package app.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.db.entity.SavedTalk
import app.db.entity.PlaylistItem
import app.db.entity.TalkDownloadInfo
import app.db.entity.Playlist
import app.db.model.TalkWithDownloadInfo
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as DhammaTalksApplication
    /**
     * This is a getter rather than a stored value, so the database is first requested only when a
     * test touches it, after writeVersion1 has put its file in place.
     */
    private val db get() = app.getDatabase()

    /** Writes a version 1 database ("a-db") as the earlier app left it; playlistName is declared as given. */
    private fun writeVersion1(playlistName: String) {
        // The parent directory is created before SQLite opens the file, and use closes the handle
        // so the app can open the same file next.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("a-db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `Playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` $playlistName)")
            it.execSQL("CREATE TABLE `Talk` (`link` TEXT NOT NULL, `name` TEXT NOT NULL, `transcribeLink` TEXT, `year` INTEGER, `month` INTEGER, `day` INTEGER, PRIMARY KEY(`link`))")
            it.execSQL("CREATE TABLE `PlaylistTalkCrossRef` (`playlistId` INTEGER NOT NULL, `link` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `link`))")
            it.execSQL("CREATE TABLE `TalkCollection` (`id` INTEGER PRIMARY KEY NOT NULL, `name` TEXT)")
            it.execSQL("INSERT INTO `Playlist` VALUES (?, ?)", arrayOf(1, "Favourites"))
            it.execSQL("INSERT INTO `Talk` VALUES (?, ?, ?, ?, ?, ?)", arrayOf("https://talks/a", "Talk A", null, 2020, 5, 3))
            it.execSQL("INSERT INTO `PlaylistTalkCrossRef` VALUES (?, ?, ?)", arrayOf(1, "https://talks/a", 4))
            // The user version of 1 is what marks the file as a version 1 database for the app's
            // open to migrate.
            it.version = 1
        }
    }

    @Test
    fun version1DatabaseIsMigratedKeepingLinksAsIds() = runBlocking {
        writeVersion1("TEXT NOT NULL")
        val talk = db.getSavedTalkDao().getTalkById("https://talks/a")
        // The old link becomes the talk id, and the two fields that version 1 lacks come out as
        // empty strings.
        assertEquals(SavedTalk("https://talks/a", "Talk A", null, 2020, 5, 3, "", ""), talk)
        assertEquals(listOf(PlaylistItem(1, "https://talks/a", 4)), db.getPlaylistTalkDao().getTalksForPlaylist(1))
        assertEquals("Favourites", db.getPlaylistDao().getPlaylistById(1).title)
        // Once a download row exists for the migrated talk, the year query returns it, which shows
        // the migrated id joins with download rows.
        db.getTalkDownloadDao().insertAll(arrayOf(TalkDownloadInfo("https://talks/a", 1, "a.mp3")))
        assertEquals(listOf(talk), db.getSavedTalkDao().getDownloadedByYear(2020))
    }

    @Test
    fun migrationThatLeavesAnotherSchemaFailsValidation() {
        // Declaring playlistName nullable leaves a Playlist table that differs from the expected
        // schema. The first DAO call therefore fails with the validation message instead of
        // returning data.
        writeVersion1("TEXT")
        val error = runCatching { runBlocking { db.getPlaylistDao().getPlaylistById(1) } }.exceptionOrNull()
        assertTrue(error?.message, error!!.message!!.startsWith("Migration didn't properly handle: Playlist("))
    }

    @Test
    fun playlistsAndTheirEntriesAreWrittenReadAndRemoved() = runBlocking {
        val talk = SavedTalk("t1", "One", "https://pdf", 2021, 1, 2, "https://stream", "c")
        db.getSavedTalkDao().insertAll(arrayOf(talk))
        // The playlist is read back from the list because the id it was stored under is not known
        // here.
        db.getPlaylistDao().insertPlaylist(Playlist(0, "Evening"))
        val playlist = db.getPlaylistDao().getPlaylists().first().single()
        val queries = db.getPlaylistTalkDao()
        queries.insertTalks(arrayOf(PlaylistItem(playlist.id, "t1", 1)))
        assertEquals(PlaylistItem(playlist.id, "t1", 1), queries.getPlaylistTalk(playlist.id, "t1"))
        assertEquals(listOf(talk), db.getPlaylistDao().getPlaylistWithTalks(playlist.id).first().talks)
        queries.delete(PlaylistItem(playlist.id, "t1", 1))
        assertEquals(emptyList<PlaylistItem>(), queries.getPlaylistsForTalk("t1"))
        db.getPlaylistDao().deletePlaylist(playlist)
        assertNull(db.getPlaylistDao().getPlaylistById(playlist.id))
    }

    @Test
    fun downloadRecordsAreWrittenUpdatedAndRemoved() = runBlocking {
        val downloads = db.getTalkDownloadDao()
        downloads.insertAll(arrayOf(TalkDownloadInfo("t1", 0, "f.mp3")))
        downloads.update(downloads.getById("t1").copy(status = 2))
        assertEquals(TalkDownloadInfo("t1", 2, "f.mp3"), downloads.getById("t1"))
        downloads.delete(TalkDownloadInfo("t1", 2, "f.mp3"))
        assertNull(downloads.getById("t1"))
    }

    @Test
    fun flowAndLiveDataQueriesEmitAgainAfterAWrite() = runBlocking {
        val playlists = Channel<List<Playlist>>(Channel.UNLIMITED)
        // The collector runs on IO while this coroutine waits on the channel. An unlimited channel
        // means send never suspends the collector, and each emission is awaited with a timeout so
        // a missing one fails rather than hangs.
        val collecting = launch(Dispatchers.IO) { db.getPlaylistDao().getPlaylists().collect { playlists.send(it) } }
        assertEquals(emptyList<Playlist>(), withTimeout(5000) { playlists.receive() })
        db.getPlaylistDao().insertPlaylist(Playlist(0, "Morning"))
        assertEquals(listOf("Morning"), withTimeout(5000) { playlists.receive() }.map { it.title })
        collecting.cancel()

        val seen = mutableListOf<List<TalkWithDownloadInfo>>()
        db.getSavedTalkDao().getTalksWithDownloadInfo().observeForever { seen.add(it) }
        // LiveData delivers on the main looper, which Robolectric runs only when idled. The three
        // expected values are the initial one, one after the talk insert and one after the
        // download insert, so the query reacts to both tables.
        awaitSize(seen, 1)
        val talk = SavedTalk("t2", "Two", null, 2022, 3, 4, "s", "c")
        db.getSavedTalkDao().insertAll(arrayOf(talk))
        awaitSize(seen, 2)
        db.getTalkDownloadDao().insertAll(arrayOf(TalkDownloadInfo("t2", 1, "two.mp3")))
        awaitSize(seen, 3)
        assertEquals(listOf(TalkWithDownloadInfo(talk, TalkDownloadInfo("t2", 1, "two.mp3"))), seen.last())
    }

    private fun awaitSize(values: List<*>, size: Int) {
        // Tries for about 5 seconds (500 rounds of 10 ms). If the count is still short, the final
        // assert fails showing the expected and actual sizes.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.size >= size) return
            Thread.sleep(10)
        }
        assertEquals(size, values.size)
    }
}
