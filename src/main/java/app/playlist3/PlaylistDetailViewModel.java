package app.playlist3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.z_2;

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

import x9.d0_2;

import java.util.List;

public final class PlaylistDetailViewModel extends o0_2 {
    public final YearViewModel sharedViewModel;
    public final long playlistId;
    public final AppDatabase database;
    public final TalkMapper mapper;
    public final FetchResult playbackRepository;
    public final TalkDownloader offlineRepository;

    public final a0_2<String> openLinkEvent;
    public final LiveData<String> linkUrl;
    public final a0_2<String> openPdfEvent;
    public final LiveData<String> pdfUrl;
    public final a0_2<ItemEvent> itemEvent;
    public final LiveData<ItemEvent> itemData;

    // delete downloaded file in playlist
    public final LiveData<List<TalkWithDownloadInfo>> talksWithDownloads;
    public final a0_2<String> deletedTalkId;

    // talk list
    public final z_2<List<TalkInPlaylistUI>> talkListState;

    // UI states
    public final LiveData<Boolean> noTalks;
    public final LiveData<String> playlistName;
    public final a0_2<String> message = new a0_2<>();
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
        openLinkEvent = new a0_2(null);
        LiveData it = openLinkEvent;
        linkUrl = it;
        openPdfEvent = new a0_2(null);
        LiveData it2 = openPdfEvent;
        pdfUrl = it2;
        itemEvent = new a0_2();
        LiveData it3 = itemEvent;
        itemData = it3;

        z_2 playlistState;
        LiveData talkFlow = d0_2.b(database.getTalkDao().getPlaylistWithTalks(playlistId), null, 0L, 3);
        talksWithDownloads = database.getPlaylistDao().getTalksWithDownloadInfo();
        deletedTalkId = new a0_2<>();
        playlistState = new z_2<List<TalkInPlaylistUI>>();
        playlistState.m(talkFlow, new PlaylistDeleteObserver(this, playlistState));
        playlistState.m(talksWithDownloads, new DownloadStateObserver(playlistState, 1));
        playlistState.m(deletedTalkId, new PlaylistDeleteObserver(playlistState, this));
        talkListState = playlistState;
        playlistName = n0_2.a(talkFlow, PlaylistTalksLoader.NAME);

        // Create LiveData for derived states
        noTalks = n0_2.a(talkListState, EmptyCheck.IS_EMPTY);
        hasTalks = n0_2.a(talkListState, NotEmptyCheck.IS_NOT_EMPTY);
    }

    public static final class Factory implements q0_2.b_2 {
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
            Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
            this.sharedViewModel = sharedViewModel;
            this.playlistId = playlistId;
            this.database = database;
            this.mapper = mapper;
            this.playbackRepository = playbackRepository;
            this.offlineRepository = offlineRepository;
        }


        @Override
        public <T extends o0_2> T a(Class<T> aClass) {
            Intrinsics.checkNotNullParameter(aClass, "modelClass");

            return (T) new PlaylistDetailViewModel(sharedViewModel, playlistId, database, mapper, playbackRepository, offlineRepository);
        }
    }

}
