package app.offline

import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import talksapi.TalksApiServer

class TalkApiTest {
    companion object {
        lateinit var api: TalkApi

        @BeforeClass @JvmStatic fun start() {
            api = Retrofit.Builder().baseUrl(TalksApiServer.start())
                .addConverterFactory(MoshiConverterFactory.create(g8.x_2.INSTANCE.moshi)).build().create(TalkApi::class.java)
        }

        @AfterClass @JvmStatic fun stop() = TalksApiServer.stop()
    }

    @Test fun dailyTalksAreThatYearsMorningTalks() = runBlocking {
        val talks = api.getDailyTalks("morning", 2025).body.map(RemoteTalkMapper()::toInternal)
        assertEquals(listOf("Breath as an Anchor", "Patience in Small Things", "The Quiet After Rain"), talks.map { it.talkTitle })
        assertEquals("dt-2025-01-07-morning", talks[0].talkId)
    }

    @Test fun unknownSessionAnswersError001() = runBlocking {
        assertEquals("001", api.getDailyTalks("noon", 2025).error.code)
    }

    @Test fun talksByOldLinks() = runBlocking {
        val link = "https://localhost/old/2025-01-09-evening.mp3"
        val talks = api.findTalksByLinks(FindByLinksRequest(listOf(link, "https://localhost/old/none.mp3"))).body
        assertEquals(listOf("dt-2025-01-09-evening" to link), talks.map { it.rowId to it.streamingLink })
    }
}
