package app.offline;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrovex.dhammatalksmobile.models.TalkSeries;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class TalkSeriesCache {

    /**
     * Always null; every member is static, so callers go through the class itself.
     */
    public static final TalkSeriesCache INSTANCE = null;

    public static final MutableLiveData<List<TalkSeries>> talkSeries = new MutableLiveData<>();

    public static final LiveData<List<TalkSeries>> loadTalkSeries(CoroutineScope scope, Resources resources) {
        // Loading starts only while nothing has been cached yet
        if (talkSeries.getValue() == null) {
            // Runs LoadTalkSeriesBlock in the given scope. Calls made before the first value is
            // posted each start another load.
            androidx.compose.ui.platform.f_2.C(scope, null, 0, new LoadTalkSeriesBlock(resources, null), 3, null);
        }

        return talkSeries;
    }
}
