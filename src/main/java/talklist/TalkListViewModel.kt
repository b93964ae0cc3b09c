package talklist

import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.offline.TalkSeriesCache
import app.talks.ui.TalkSummary
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel

/** The talks of one series; a tapped talk is played through the shared [yearViewModel]. */
class TalkListViewModel(seriesId: String, @JvmField val yearViewModel: YearViewModel, resources: Resources) : ViewModel() {
    private val selected = Transformations.map(TalkSeriesCache.loadTalkSeries(viewModelScope, resources)) { list ->
        list.firstOrNull { it.id == seriesId }
    }

    /** Each talk of each section, with the section as subtitle and the series title before it in the description. */
    @JvmField
    val talks: LiveData<List<TalkSummary>> = Transformations.map(selected) { series ->
        series?.sections.orEmpty().flatMap { section ->
            section.talks.map { TalkSummary(it.title, it.link, section.title, series!!.title) }
        }
    }

    /** The series' description (HTML with links), which the screen shows above its talks. */
    @JvmField
    val description: LiveData<Spanned> = Transformations.map(selected) { series ->
        HtmlCompat.fromHtml(series?.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    class Factory(
        private val seriesId: String,
        private val yearViewModel: YearViewModel,
        private val resources: Resources
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TalkListViewModel(seriesId, yearViewModel, resources) as T
    }
}
