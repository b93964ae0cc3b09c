/*
 * Holds the state of one talk list screen, where a chosen year's talks are merged with download
 * info into talkMediator. selectAYear loads a year from a TalkYearCache on a background job and
 * reports loading and errors through LiveData. handleItemClick turns a row click into playback, a
 * transcript link, a playlist pick, a download or a file removal. One year cache per morning or
 * evening flag is kept in TalkCaches, so later view models reuse it. Background work posts its
 * values, while main-thread callers set values directly.
 */
package app.talnorel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cache.TalkCaches
import app.db.dao.TalkYearCache
import app.offline.FetchResult
import app.offline.TalkDownloader
import app.playlist.TalnoRelViewPagerViewModel
import app.talks.ui.DailyTalkInternal
import app.talks.ui.DailyTalkWrapper
import app.talks.ui.ErrorState
import app.talks.ui.Success
import app.talks.ui.TalkAction
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TalnoRelListViewModel(
    morning: Boolean,
    val sharedViewModel: YearViewModel,
    val talkListSharedViewModel: TalnoRelViewPagerViewModel,
    val offlineRepository: TalkDownloader,
    val playBackCommandRepository: FetchResult,
    db: AppDatabase
): ViewModel() {

    /**
     * The first view model for each flag creates the cache and stores it, and later instances take
     * the stored one.
     */
    val talkCache = if (morning) {
        TalkCaches.morningTalkCache ?: TalkYearCache(true, db).also { TalkCaches.morningTalkCache = it }
    } else {
        TalkCaches.eveningTalkCache ?: TalkYearCache(false, db).also { TalkCaches.eveningTalkCache = it }
    }

    val yearTalks = MutableLiveData<List<DailyTalkInternal?>>()
    val years = talkCache.years
    val yearSelection = MutableLiveData<Int>()
    val selectedYear: LiveData<Int> = yearSelection
    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    /** The string resource of the last failure's message. */
    val errorState = MutableLiveData<Int?>()
    val error: LiveData<Int?> = errorState
    /**
     * Cancelled on every new year selection, so that only the latest load keeps running.
     */
    var downloadJob: Job? = null
    /**
     * Set to a talk id after its downloaded file is removed, so that the mediator rebuilds the list.
     */
    @JvmField val deletedDownloadedFileTalkId = MutableLiveData<String>()
    @JvmField val talksWithDownloadInfo = db.getSavedTalkDao().getTalksWithDownloadInfo()
    val talkMediator = MediatorLiveData<List<DailyTalkWrapper>>()

    /** A transcript to open; FragmentObserver case 1 opens it and sets it back to null. */
    @JvmField val pdfUrl = MutableLiveData<String?>(null)

    /** Set when a talk is to be added to a playlist, so the list opens the playlist picker; then null again. */
    val pickPlaylist = MutableLiveData<Boolean?>(null)


    init {
        // yearTalks and the removed-file id both go through TalkWrapperObserver, told apart by the
        // last argument. Changes to the download info go through DownloadStateObserver.
        talkMediator.addSource(yearTalks, TalkWrapperObserver(talkMediator, this, 0))
        talkMediator.addSource(talksWithDownloadInfo, DownloadStateObserver(talkMediator, 0))
        talkMediator.addSource(deletedDownloadedFileTalkId, TalkWrapperObserver(talkMediator, this, 1))
    }

    fun selectAYear(year: Int) {
        // Repeating the selected year does nothing, so the load is not restarted. The first call
        // always runs, because the selection starts as null.
        if (selectedYear.value == null || year != selectedYear.value) {
            yearSelection.value = year
            downloadJob?.cancel()
            // setValue is used here, so selectAYear must run on the main thread.
            loadingState.value = true
            downloadJob = viewModelScope.launch(Dispatchers.Default) {
                val result = talkCache.getTalkForYear(year)
                // Loading is cleared before the result is checked, so both branches end it.
                loadingState.postValue(false)
                when (result) {
                    is ErrorState -> errorState.postValue(ErrorMessages.messageFor(result.throwable))
                    is Success -> {
                        // A null list is posted as an empty list.
                        yearTalks.postValue(result.value ?: emptyList())
                    }
                }
            }
        }
    }

    fun handleItemClick(action: TalkAction, position: Int) {
        // A position outside the current list, or a list that is not yet built, makes the click a
        // no-op.
        val talk = talkMediator.value?.getOrNull(position) ?: return
        when (action) {
            TalkAction.PLAY_TALK -> viewModelScope.launch(Dispatchers.IO, block = PlayTalkCoroutine(this, talk))
            TalkAction.GO_TO_TRANSCRIBE -> pdfUrl.value = talk.talk.transcribeLink
            TalkAction.ADD_TO_PLAYLIST -> {
                // The talk is stored in the shared view model before pickPlaylist fires, so the
                // picker can read it.
                talkListSharedViewModel.selectedTalk = talk
                pickPlaylist.value = true
            }
            TalkAction.DOWNLOAD -> viewModelScope.launch(Dispatchers.IO, block = DownloadTalkCoroutine(this, talk))
            TalkAction.REMOVE_DOWNLOADED_FILE -> viewModelScope.launch(Dispatchers.IO, block = RemoveDownloadedFileCoroutine(talk, this))
        }
    }

    /**
     * Carries the constructor arguments so that a ViewModelProvider can build the view model.
     */
    class Factory(
        val morning: Boolean,
        val sharedViewModel: YearViewModel,
        val talkListSharedViewModel: TalnoRelViewPagerViewModel,
        val offlineRepository: TalkDownloader,
        val playBackCommandRepository: FetchResult,
        val db: AppDatabase
    ): ViewModelProvider.Factory {
        /**
         * modelClass is ignored; the cast is unchecked and always yields a
         * TalnoRelListViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TalnoRelListViewModel(
                morning,
                sharedViewModel,
                talkListSharedViewModel,
                offlineRepository,
                playBackCommandRepository,
                db
            ) as T
        }
    }

    /**
     * Any number below 10 gets a leading space: 7 gives " 7", 12 gives "12", and -3 gives " -3".
     */
    fun padNumber(talkNum: Int) = if (talkNum < 10) {
        " $talkNum"
    } else {
        talkNum.toString()
    }
}
