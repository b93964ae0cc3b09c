package app.offline

import app.db.entity.DownloadEntity
import app.db.entity.TalkDownloadInfo
import app.talks.ui.DailyTalkInternal
import app.talks.ui.ErrorState
import app.talks.ui.Success
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talksapi.TalksApiServer
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RemoteTalkRepositoryTest {
    private val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).getDatabase()
    private val repository = System.setProperty("talks.api.url", TalksApiServer.start()).let { RemoteTalkRepository(Dispatchers.IO, db) }

    @After fun stop() = TalksApiServer.stop()

    @Test fun dailyTalksAreThatYearsMorningTalks() = runBlocking {
        val talks = (repository.getDailyTalks("morning", 2025) as Success).value
        assertEquals(listOf("Breath as an Anchor", "Patience in Small Things", "The Quiet After Rain"), talks.map { it!!.talkTitle })
        assertEquals("dt-2025-01-07-morning", talks[0]!!.talkId)
    }

    @Test fun apiError001IsRemoteErrorException() = runBlocking {
        assertTrue((repository.getDailyTalks("noon", 2025) as ErrorState).throwable is RemoteErrorException)
    }

    @Test fun talksByOldLinks() = runBlocking {
        val link = "https://localhost/old/2025-01-09-evening.mp3"
        val talks = (repository.findTalksByLinks(FindByLinksRequest(listOf(link, "https://localhost/old/none.mp3"))) as Success).value
        assertEquals(listOf("dt-2025-01-09-evening" to link), talks.map { it!!.talkId to it.streamingLink })
    }

    @Test fun unansweredCallListsThatYearsDownloadedTalks() = runBlocking {
        db.getPlaylistDao().insertAll(arrayOf(DownloadEntity("dt-x", "Talk X", null, 2025, 2, 3, "http://127.0.0.1/x.mp3", "c")))
        db.getTalkDownloadDao().insertAll(arrayOf(TalkDownloadInfo("dt-x", 1, "x.mp3")))
        // A loopback port that takes the connection and never answers: the read times out (10 s).
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("talks.api.url", "http://127.0.0.1:${silent.localPort}/")
            val talks = (RemoteTalkRepository(Dispatchers.IO, db).getDailyTalks("evening", 2025) as Success).value
            assertEquals(listOf(DailyTalkInternal("dt-x", 2025, 2, 3, "http://127.0.0.1/x.mp3", "Talk X", "", "c", "")), talks)
        }
    }
}
