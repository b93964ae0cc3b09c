/*
 * Runs the offline talk repository against a local HTTP server and the Robolectric database to
 * check downloads end to end. The checks cover the bytes written to a file, the download row's
 * status, the saved talk row and where a talk then plays from. The file also checks removal, a
 * resumed continuation frame and the download status rules. UpdateTracker.updatedTalkIds is shared
 * state that the status rules consult, so a test that adds to it removes its entry again.
 */
package app.offline

import android.os.Environment
import app.db.entity.PlaylistItem
import app.db.entity.TalkDownloadInfo
import app.errors.TalkNotDownloadedException
import app.talks.ui.DailyTalkInternal
import app.talks.ui.ErrorState
import app.talks.ui.Success
import app.update.UpdateTracker
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import status.DownloadStatus
import java.io.File
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app = RuntimeEnvironment.getApplication() as DhammaTalksApplication
    private val db = app.database
    /**
     * The 20000 bytes follow a varying pattern, so a truncated or reordered file fails the byte
     * comparison.
     */
    private val audio = ByteArray(20000) { (it * 7).toByte() }
    /**
     * Port 0 lets the system pick a free port, which talk() reads back from the server address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/a.mp3") { it.sendResponseHeaders(200, audio.size.toLong()); it.responseBody.use { out -> out.write(audio) } }
        // Promises more bytes than it sends, then drops the connection
        createContext("/broken.mp3") { it.sendResponseHeaders(200, 100); it.responseBody.write(audio, 0, 10); it.close() }
        start()
    }
    private val repository = OfflineTalkRepository(Dispatchers.IO, LocalFileStorage(app), DbTalkRepository(db), db)

    init {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun stop() = server.stop(0)

    private fun talk(id: String, file: String) = DailyTalkInternal(
        id, 2025, 1, 7, "http://127.0.0.1:${server.address.port}/$file", "Talk $id", "", "morning", null)

    private fun record(id: String) = runBlocking { db.getTalkDownloadDao().getById(id) }

    @Test
    fun downloadWritesTheServersBytesAndPlaysFromTheFile() = runBlocking {
        val talk = talk("t1", "a.mp3")
        // Success leaves status 1, a file whose bytes equal the served ones, a saved talk row, and
        // a fetch that points at the local file path.
        assertTrue(repository.download(talk) is Success)
        val info = record("t1")!!
        assertEquals(1, info.status)
        assertArrayEquals(audio, File(repository.filePath(info.fileName)).readBytes())
        assertEquals("Talk t1", db.getSavedTalkDao().getTalkById("t1")!!.talkTitle)
        assertEquals(repository.filePath(info.fileName), TalkSyncRepository(repository, db).fetch(talk).link)
        // A downloaded talk is not downloaded again
        assertTrue(repository.download(talk) is ErrorState)
    }

    @Test
    fun aFailingStreamLeavesStatus2AndTheTalkPlaysFromItsStream() = runBlocking {
        val talk = talk("t2", "broken.mp3")
        // The server closes after 10 of the 100 promised bytes. The download fails, leaving status
        // 2 and no entry in updatedTalkIds.
        assertTrue(repository.download(talk) is ErrorState)
        assertEquals(2, record("t2")!!.status)
        assertFalse(UpdateTracker.updatedTalkIds.contains("t2"))
        // With no finished file, fetch falls back to the talk's streaming link.
        assertEquals(talk.streamingLink, TalkSyncRepository(repository, db).fetch(talk).link)
    }

    @Test
    fun removingDeletesFileRecordAndTheTalkRowUnlessAPlaylistUsesIt() = runBlocking {
        val kept = talk("kept", "a.mp3")
        val dropped = talk("dropped", "a.mp3")
        repository.download(kept)
        repository.download(dropped)
        // Playlist 1 references kept, so that talk's saved row must survive removal.
        db.getPlaylistTalkDao().insertTalks(arrayOf(PlaylistItem(1, "kept", 0)))
        // Both talks lose their file and download row alike; only the saved talk row depends on
        // the playlist.
        for (talk in listOf(kept, dropped)) {
            val file = File(repository.filePath(record(talk.talkId)!!.fileName))
            assertTrue(repository.cancelDownload(talk) is Success)
            assertFalse(file.exists())
            assertNull(record(talk.talkId))
        }
        assertNotNull(db.getSavedTalkDao().getTalkById("kept"))
        assertNull(db.getSavedTalkDao().getTalkById("dropped"))
    }

    @Test
    fun removingATalkNeverDownloadedReportsTalkNotDownloaded() = runBlocking {
        val result = repository.cancelDownload(talk("t3", "a.mp3"))
        assertTrue((result as ErrorState).throwable is TalkNotDownloadedException)
    }

    @Test
    fun aResumedFrameRunsItsStepAndHandsOnItsResult() = runBlocking {
        db.getTalkDownloadDao().insertAll(arrayOf(TalkDownloadInfo("t4", 0, "f.mp3")))
        val done = CompletableDeferred<Any?>()
        // The frame's completion fills done with the value the frame hands on, so awaiting done
        // shows that resuming ran the whole step.
        val frame = CheckStatusContinuation(repository, Continuation(EmptyCoroutineContext) { done.complete(it.getOrThrow()) })
        // The frame acts on the talk named in talkId, so the id is set before resuming. Starting
        // from status 0, the step leaves status 1.
        frame.talkId = "t4"
        frame.resumeWith(Result.success(Unit))
        assertEquals(Unit, done.await())
        assertEquals(1, record("t4")!!.status)
    }

    @Test
    fun statusRules() {
        // No record, or status 2 from a failed download, permits downloading; status 1 means
        // already downloaded and forbids it.
        assertTrue(DownloadStatus.canDownload(null, "x"))
        assertTrue(DownloadStatus.canDownload(TalkDownloadInfo("x", 2, "f"), "x"))
        assertFalse(DownloadStatus.canDownload(TalkDownloadInfo("x", 1, "f"), "x"))
        assertTrue(DownloadStatus.isDownloaded(TalkDownloadInfo("x", 1, "f")))
        val downloading = TalkDownloadInfo("x", 0, "f")
        assertTrue(DownloadStatus.isDownloading(downloading) && !DownloadStatus.isDownloaded(downloading))
        // Status 0 left by an earlier run can be downloaded again; one running here cannot
        assertTrue(DownloadStatus.canDownload(downloading, "x"))
        // Once x is in updatedTalkIds, the same status-0 record blocks downloading. removeUpdated
        // takes x out so the entry does not carry over into other tests.
        UpdateTracker.updatedTalkIds.add("x")
        assertFalse(DownloadStatus.canDownload(downloading, "x"))
        UpdateTracker.removeUpdated("x")
    }
}
