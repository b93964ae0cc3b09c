/*
 * Fetches daily talks from a remote HTTP API through Retrofit, maps each remote item to the
 * internal talk model and wraps the outcome in Result. In both calls, an error in the response
 * becomes ErrorState: code "001" gives RemoteErrorException and any other code gives
 * NullPointerException. Thrown exceptions also become ErrorState. Only getDailyTalks reads the
 * database, and only when the host can't be resolved or the socket times out; it then returns that
 * year's downloaded talks as Success.
 */
package app.offline

import app.talks.ui.DailyTalkInternal
import app.talks.ui.Result
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import com.elrovex.dhammatalksmobile.models.remote.DailyTalkRemote
import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RemoteTalkRepository(
    dispatcher: CoroutineDispatcher,
    private val db: AppDatabase,
) {
    /**
     * The base URL comes from the talks.api.url system property, or the built-in default if it is
     * unset. The logging interceptor logs full request and response bodies.
     */
    private val api: TalkApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .build()
        )
        .baseUrl(System.getProperty("talks.api.url", "https://api.service.example/"))
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
        .create(TalkApi::class.java)

    private val mapper = RemoteTalkMapper()
    suspend fun findTalksByLinks(findByLinksRequest: FindByLinksRequest): Result<List<DailyTalkInternal?>>{
        // Every path through the try and catch assigns talks before the return, so the lateinit is
        // always set when read.
        lateinit var talks: Result<List<DailyTalkInternal?>>
        try {
            val result = api.findTalksByLinks(findByLinksRequest)
            if(result.error == null) {
                // A null body yields an empty list rather than an error, so Success may hold no
                // talks.
                talks = Result.Success((result.body?.map{dailyTalkRemote: DailyTalkRemote ->  mapper.toInternal(dailyTalkRemote) }
                    ) ?: listOf())
            } else {
                when (result.error.code) {
                    "001" -> {
                        talks = Result.ErrorState(RemoteErrorException())
                    }
                    else -> talks = Result.ErrorState(NullPointerException())
                }
            }
        } catch (e: Exception) {
            // Every exception ends here as ErrorState, network failures included; unlike
            // getDailyTalks, this call has no offline fallback.
            talks = Result.ErrorState(e)
        }
        return talks
    }

    suspend fun getDailyTalks(session: String, year: Int): Result<List<DailyTalkInternal?>> {
        lateinit var talks: Result<List<DailyTalkInternal?>>
        try {
            val result = api.getDailyTalks(session, year)
            if(result.error == null) {
                talks = Result.Success((result.body?.map{dailyTalkRemote: DailyTalkRemote ->  mapper.toInternal(dailyTalkRemote) }
                    ) ?: listOf())
            } else {
                when (result.error.code) {
                    "001" -> {
                        talks = Result.ErrorState(RemoteErrorException())
                    }
                    else -> talks = Result.ErrorState(NullPointerException())
                }
            }
        } catch (e: Exception) {
            // Other exception types, including other IO failures, become ErrorState.
            when (e) {
                // Offline: fall back to the talks already downloaded for that year
                is UnknownHostException, is SocketTimeoutException -> {
                    // Session is ignored here, so every downloaded talk for the year is returned, or
                    // an empty list if none.
                    val downloadedTalks = db.savedTalkDao.getDownloadedByYear(year)
                    val transformedList = downloadedTalks.map {
                        // Missing year, month or day become 0 and a missing transcript link
                        // becomes ""; fileSha1 is always empty offline.
                        DailyTalkInternal(it.talkId, it.year ?: 0, it.month ?: 0, it.day ?: 0, it.streamingLink, it.talkTitle, it.transcribeLink ?: "", it.collection, "")
                    }

                    // The fallback reports Success, so the Result type alone does not show whether
                    // talks came from the network or from the database.
                    talks = Result.Success(transformedList)
                }
                else -> talks = Result.ErrorState(e)
            }
        }
        return talks
    }
}
