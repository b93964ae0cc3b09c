/*
 * Keeps one process-wide LiveData of talk series. While that LiveData still has no value, a call
 * launches LoadTalkSeriesBlock on the caller's scope with the given Resources.
 */
package app.offline;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrovex.dhammatalksmobile.models.TalkSeries;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TalkSeriesCache {

    public static final TalkSeriesCache INSTANCE = null;

    public static final MutableLiveData<List<TalkSeries>> talkSeries = new MutableLiveData<>();

    public static final LiveData<List<TalkSeries>> loadTalkSeries(CoroutineScope scope, Resources resources) {
        // Loading starts only while nothing has been cached yet
        if (talkSeries.getValue() == null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTalkSeriesBlock(resources, null));
        }

        // Every call returns the same static LiveData, so observers obtained from separate calls
        // see one shared list.
        return talkSeries;
    }
}
