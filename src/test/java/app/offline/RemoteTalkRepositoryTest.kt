package app.offline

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

@RunWith(RobolectricTestRunner::class)
class RemoteTalkRepositoryTest {
    private val repository = System.setProperty("talks.api.url", TalksApiServer.start()).let {
        RemoteTalkRepository(Dispatchers.IO, (RuntimeEnvironment.getApplication() as DhammaTalksApplication).getDatabase())
    }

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
}
