/*
 * Loads the talk series in the view model's scope and maps each one to its home-screen form. It
 * also holds a bundle of navigation arguments that the screen observes through a read-only view. A
 * nested factory passes the resources and mapper in.
 */
package viewmodel

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.offline.TalkSeriesCache
import app.talks.ui.TalkSeriesUI
import com.elrovex.dhammatalksmobile.mapper.TalkMapper

/** The home screen's series (from the bundled data) and the series to open. */
class MainViewModel(resources: Resources, mapper: TalkMapper) : ViewModel() {
    @JvmField
    val series: LiveData<List<TalkSeriesUI>> =
        Transformations.map(TalkSeriesCache.loadTalkSeries(viewModelScope, resources)) { list ->
            list.map { mapper.toTalkSeriesUI(it, resources) }
        }

    /** Navigation arguments (label, seriesId) of the tapped series; emptied once navigated. */
    @JvmField
    val seriesNavigation = MutableLiveData<Bundle>()

    /**
     * Exposes the same object as seriesNavigation under the read-only LiveData type, so a value
     * set on one is seen on the other.
     */
    @JvmField
    val navigation: LiveData<Bundle> = seriesNavigation

    class Factory(private val resources: Resources, private val mapper: TalkMapper) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(resources, mapper) as T
    }
}
