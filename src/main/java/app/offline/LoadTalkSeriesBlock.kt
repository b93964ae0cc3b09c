/*
 * When invoked, reads the resource as text, parses it into series and posts the list to
 * TalkSeriesCache for its observers.
 */
package app.offline

import android.content.res.Resources
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.models.TalkSeries
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the bundled series data (res/raw/talk_series.json) with the generated JSON adapters and posts the list. */
class LoadTalkSeriesBlock(private val resources: Resources, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        // use closes the stream even when reading throws.
        val json = resources.openRawResource(R.raw.talk_series).bufferedReader().use { it.readText() }
        // The element type is built explicitly because List's type argument is erased at run time.
        val type = Types.newParameterizedType(List::class.java, TalkSeries::class.java)
        // postValue, unlike setValue, may be called off the main thread.
        TalkSeriesCache.talkSeries.postValue(Moshi.Builder().build().adapter<List<TalkSeries>>(type).fromJson(json))
        return Unit
    }
}
