/*
 * Backs one playlist's detail screen. It turns the DAO flow for the playlist into LiveData and
 * merges three sources into the talk-list mediator: playlist emissions loaded through
 * PlaylistTalksLoader, saved-talk download info handled by DownloadStateObserver, and
 * deletedTalkId, which patches one talk's download flags. The playlist name and the empty and
 * non-empty states are mapped from these sources. Link, PDF and item events are one-shot LiveData
 * that the fragment observers set back to null after acting. Factory passes every dependency
 * straight to the constructor.
 */
package app.playlist3;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.db.model.TalkWithDownloadInfo;
import app.talnorel.DownloadStateObserver;
import app.lambdas.EmptyCheck;
import app.lambdas.NotEmptyCheck;
import app.offline.FetchResult;
import app.offline.TalkDownloader;
import app.talks.ui.ItemEvent;
import app.talks.ui.TalkInPlaylistUI;
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel;

import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase;
import com.elrovex.dhammatalksmobile.mapper.TalkMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistDetailViewModel extends ViewModel {
    public final YearViewModel sharedViewModel;
    public final long playlistId;
    public final AppDatabase database;
    public final TalkMapper mapper;
    public final FetchResult playbackRepository;
    public final TalkDownloader offlineRepository;

    /**
     * Each mutable event field is the write side, and the LiveData beside it is the same object
     * exposed read-only by type; observers reset it to null after handling, so re-subscribing does
     * not repeat the action.
     */
    public final MutableLiveData<String> openLinkEvent;
    public final LiveData<String> linkUrl;
    public final MutableLiveData<String> openPdfEvent;
    public final LiveData<String> pdfUrl;
    public final MutableLiveData<ItemEvent> itemEvent;
    public final LiveData<ItemEvent> itemData;

    // delete downloaded file in playlist
    public final LiveData<List<TalkWithDownloadInfo>> talksWithDownloads;
    /**
     * A non-empty value is a talk id whose download flags the kind-1 PlaylistDeleteObserver
     * recomputes; that observer then resets it to an empty string.
     */
    public final MutableLiveData<String> deletedTalkId;

    // talk list
    public final MediatorLiveData<List<TalkInPlaylistUI>> talkListState;

    // UI states
    public final LiveData<Boolean> noTalks;
    public final LiveData<String> playlistName;
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final LiveData<Boolean> hasTalks;

    public PlaylistDetailViewModel(
            YearViewModel yearViewModel,
            long playlistId,
            AppDatabase database,
            TalkMapper mapper,
            FetchResult playBackCommandRepository,
            TalkDownloader offlineRepository
    ) {
        Intrinsics.checkNotNullParameter(yearViewModel, "sharedViewModel");
        Intrinsics.checkNotNullParameter(database, "");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(playBackCommandRepository, "playBackCommandRepository");
        Intrinsics.checkNotNullParameter(offlineRepository, "offlineRepository");
        sharedViewModel = yearViewModel;
        this.playlistId = playlistId;
        this.database = database;
        this.mapper = mapper;
        this.playbackRepository = playBackCommandRepository;
        this.offlineRepository = offlineRepository;
        // Starting at null means an observer attaching for the first time opens nothing.
        openLinkEvent = new MutableLiveData(null);
        linkUrl = openLinkEvent;
        openPdfEvent = new MutableLiveData(null);
        pdfUrl = openPdfEvent;
        itemEvent = new MutableLiveData();
        itemData = itemEvent;

        MediatorLiveData playlistState;
        // Collects the DAO flow only while observed, with the default context and timeout.
        LiveData talkFlow = FlowLiveDataConversions.asLiveData$default(database.getPlaylistDao().getPlaylistWithTalks(playlistId), null, 0L, 3);
        talksWithDownloads = database.getSavedTalkDao().getTalksWithDownloadInfo();
        deletedTalkId = new MutableLiveData<>();
        // The mediator has no value until a source fills it, so the mapped states below emit
        // nothing before the first load.
        playlistState = new MediatorLiveData<List<TalkInPlaylistUI>>();
        // This argument order selects the playlist-loading mode.
        playlistState.addSource(talkFlow, new PlaylistDeleteObserver(this, playlistState));
        // Feeds the saved-talk download info into the same mediator.
        playlistState.addSource(talksWithDownloads, new DownloadStateObserver(playlistState, 1));
        // The reversed argument order selects the deleted-talk-id mode.
        playlistState.addSource(deletedTalkId, new PlaylistDeleteObserver(playlistState, this));
        talkListState = playlistState;
        // The playlist name comes straight from playlist emissions, independent of the talk-list
        // mediator.
        playlistName = Transformations.map(talkFlow, PlaylistTalksLoader.NAME::invoke);

        // Create LiveData for derived states
        noTalks = Transformations.map(talkListState, EmptyCheck.IS_EMPTY::invoke);
        // Both flags are derived from the mediator, so they update only after it holds a list.
        hasTalks = Transformations.map(talkListState, NotEmptyCheck.IS_NOT_EMPTY::invoke);
    }

    /**
     * Holds the constructor arguments and builds a new view model in create for any requested
     * class; modelClass is only null-checked.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final YearViewModel sharedViewModel;
        public final long playlistId;
        public final AppDatabase database;
        public final TalkMapper mapper;
        public final FetchResult playbackRepository;
        public final TalkDownloader offlineRepository;


        public Factory(YearViewModel sharedViewModel,
                       long playlistId,
                       AppDatabase database,
                       TalkMapper mapper,
                       FetchResult playbackRepository,
                       TalkDownloader offlineRepository
        ) {
            // Only sharedViewModel is checked here; a null for the other required dependencies
            // surfaces when the view model constructor runs.
            Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
            this.sharedViewModel = sharedViewModel;
            this.playlistId = playlistId;
            this.database = database;
            this.mapper = mapper;
            this.playbackRepository = playbackRepository;
            this.offlineRepository = offlineRepository;
        }


        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");

            return (T) new PlaylistDetailViewModel(sharedViewModel, playlistId, database, mapper, playbackRepository, offlineRepository);
        }
    }

}
