package app.offline

import com.elrovex.dhammatalksmobile.models.remote.APIResponse
import com.elrovex.dhammatalksmobile.models.remote.DailyTalkRemote
import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The remote talks API: a year's morning or evening talks, and the talks once stored under old links. */
interface TalkApi {
    @GET("daily/{session}/{year}")
    suspend fun getDailyTalks(@Path("session") session: String, @Path("year") year: Int): APIResponse<List<DailyTalkRemote>>

    @POST("talks/by-links")
    suspend fun findTalksByLinks(@Body request: FindByLinksRequest): APIResponse<List<DailyTalkRemote>>
}
