/*
 * Serves as a source observer for the playlist talk-list mediator, in a mode chosen by which
 * constructor is called. The (viewModel, mediator) form sets kind 0: each playlist-with-talks
 * emission launches a PlaylistTalksLoader coroutine in the view model scope, and that loader fills
 * the mediator. The (mediator, viewModel) form sets kind 1: a deleted talk id rebuilds the current
 * list with that talk's download flags recomputed. Only the argument order tells the two modes
 * apart, so swapping the arguments changes behaviour.
 */
package app.playlist3;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;

import app.db.entity.PlaylistWithTalks;
import app.talks.ui.TalkInPlaylistUI;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import status.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaylistDeleteObserver  implements Observer<Object> {
    /**
     * 0 loads talks for a new playlist emission; every other value treats the incoming object as a
     * deleted talk id.
     */
    public final int kind;
    public final MediatorLiveData playlistState;
    public final PlaylistDetailViewModel viewModel;

    public PlaylistDeleteObserver(MediatorLiveData playlistState, PlaylistDetailViewModel viewModel) {
        this.kind = 1;
        this.playlistState  =  playlistState;
        this.viewModel  =  viewModel;
    }

    public PlaylistDeleteObserver(PlaylistDetailViewModel viewModel, MediatorLiveData playlistState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.playlistState =  playlistState ;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final PlaylistDetailViewModel viewModel = this.viewModel;
                final MediatorLiveData mediator = this.playlistState;
                Intrinsics.checkNotNullParameter(viewModel, "");
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // Launched with the default start in the view model scope, so it is cancelled with
                // the view model; the mediator's value is set by PlaylistTalksLoader, not here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistTalksLoader(viewModel, (PlaylistWithTalks) obj, mediator));
                return;
            default:
                final String deletedDownloadedFileTalkId = (String) obj;
                Intrinsics.checkNotNullParameter(this.playlistState, "$this_apply");
                Intrinsics.checkNotNullParameter(this.viewModel, "");
                // delete download  in playlist
                List<TalkInPlaylistUI> talks = (List<TalkInPlaylistUI>) this.playlistState.getValue();
                // Before the list has loaded, the id is ignored and deletedTalkId keeps its value.
                if (talks != null) {
                    Log.i("Hello", "deleted talk id: "+deletedDownloadedFileTalkId);
                    Intrinsics.checkNotNullExpressionValue( deletedDownloadedFileTalkId, "deletedDownloadedFileTalkId");
                    // An empty id is the reset value written just below, so this return stops the
                    // observer from reacting to its own reset.
                    if(deletedDownloadedFileTalkId.length() == 0){
                        return ;
                    }
                    this.viewModel.deletedTalkId.setValue("");
                    // A new list is built each time, so setValue always gets a fresh instance;
                    // only the matching talk is replaced. For example, talks a, b, c with b
                    // deleted become a, b', c, where b' carries recomputed download flags.
                    List<TalkInPlaylistUI> newTalks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(talks, 10));
                    for (TalkInPlaylistUI talk : talks) {
                        if (Intrinsics.areEqual(talk.talk.talkId, deletedDownloadedFileTalkId)) {
                            // The leading 0 and null together with the trailing 3 keep the copy's
                            // first two fields from the original. The three download flags are
                            // replaced with values DownloadStatus derives, using the talk's id
                            // only for the download option.
                            talk = TalkInPlaylistUI.copy$default(talk, 0, null,
                                    DownloadStatus.canDownload(null, talk.talk.talkId),
                                    DownloadStatus.isDownloading(null),
                                    DownloadStatus.isDownloaded(null), 3);
                        }
                        newTalks.add(talk);
                    }
                    this.playlistState.setValue( newTalks);
                }
        }
    }

}
