/*
 * Keeps the daily talks of one session kind, morning or evening, grouped by year. It also exposes
 * the years a user can pick, newest first. getTalkForYear answers from the in-memory talksByYear
 * map when the year is already there. Otherwise it asks RemoteTalkRepository, which runs on the IO
 * dispatcher.
 */
package app.db.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.offline.RemoteTalkRepository
import app.talks.ui.DailyTalkInternal
import app.talks.ui.Result
import app.talks.ui.Success
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers

class TalkYearCache(val morningSession: Boolean, database: AppDatabase) {
    val source = RemoteTalkRepository(Dispatchers.IO, database)
    /**
     * The range is fixed when the cache is built. A current year Y gives Y minus 2009 morning
     * entries, or Y minus 1999 evening entries. It does not move forward if the app stays open
     * past New Year.
     */
    val years: LiveData<List<Int>> = MutableLiveData(
        if (morningSession) {
            val currentYear = LocalDateTime.now().year
            (currentYear downTo 2010).toList()
        } else {
            val currentYear = LocalDateTime.now().year
            (currentYear downTo 2000).toList()

        }
    )

    val talksByYear: MutableMap<Int, List<DailyTalkInternal?>> = mutableMapOf()

    suspend fun getTalkForYear(year: Int): Result<List<DailyTalkInternal?>> {
        if (talksByYear.containsKey(year)) {
            return Success(talksByYear[year] ?: emptyList())
        }

        val result = if (morningSession) {
            source.getDailyTalks("morning", year)
        } else {
            source.getDailyTalks("evening", year)
        }

        // Only successful results with a non-null value are stored. Failures are returned but not
        // cached, so the next call for that year fetches again.
        if (result is Success) {
            result.value?.let { talks ->
                talksByYear[year] = talks
            }
        }

        return result
    }
}
