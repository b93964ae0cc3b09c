/*
 * Runs RemoteTalkRepository against a local fake talks API. It checks that an API error reply
 * becomes an ErrorState holding RemoteErrorException. It also checks that looking up talks by old
 * links returns only the links the server knows.
 */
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
    private val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).getDatabase()
    /**
     * The fake server is started and its URL stored in the talks.api.url property before the
     * repository is constructed.
     */
    private val repository = System.setProperty("talks.api.url", TalksApiServer.start()).let { RemoteTalkRepository(Dispatchers.IO, db) }

    @After fun stop() = TalksApiServer.stop()

    @Test fun apiError001IsRemoteErrorException() = runBlocking {
        // The error comes back as an ErrorState value rather than as a thrown exception.
        assertTrue((repository.getDailyTalks("noon", 2025) as ErrorState).throwable is RemoteErrorException)
    }

    @Test fun talksByOldLinks() = runBlocking {
        val link = "https://localhost/old/2025-01-09-evening.mp3"
        val talks = (repository.findTalksByLinks(FindByLinksRequest(listOf(link, "https://localhost/old/none.mp3"))) as Success).value
        // Only the known link comes back, mapped to its talk id, with the old link kept as its
        // streaming link; the unknown link yields no entry.
        assertEquals(listOf("dt-2025-01-09-evening" to link), talks.map { it!!.talkId to it.streamingLink })
    }

}
