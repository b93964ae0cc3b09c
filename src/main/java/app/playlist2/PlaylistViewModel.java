/*
 * Exposes the stored playlists to the playlist screen as LiveData and deletes them on request.
 * Rows from the playlist DAO's flow are turned into LiveData and fed into a mediator through
 * MediatorSource. isEmpty and hasItems are derived from that mediator. The selected playlist is
 * kept in a separate LiveData that observers set and clear. Factory builds instances from a flag
 * and the database.
 */
package app.playlist2;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase;

import java.util.List;

import app.talks.ui.PlaylistUI;
import kotlin.jvm.internal.Intrinsics;
import observers.MediatorSource;
import androidx.arch.core.util.Function;
import app.db.entity.Playlist;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PlaylistViewModel extends ViewModel {

    public final boolean showAll;

    public final AppDatabase db;

    // All playlists
    public final LiveData<List<PlaylistUI>> playlists;

    // Whether empty
    public final LiveData<Boolean> isEmpty;

    // Whether there is at least one playlist
    public final LiveData<Boolean> hasItems;

    // Selected playlist
    public final MutableLiveData<PlaylistUI> mutableSelectedPlaylist;

    public final LiveData<PlaylistUI> selectedPlaylist;

    public PlaylistViewModel(final boolean showAll, AppDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.showAll = showAll;
        this.db = db;
        final LiveData<List<Playlist>> allPlaylists =
                FlowLiveDataConversions.asLiveData$default(db.getPlaylistDao().getPlaylists(), null, 0L, 3);
        final MediatorLiveData<List<PlaylistUI>> mediatorLiveData = new MediatorLiveData<List<PlaylistUI>>();
        // The mediator has no value of its own; what it emits is decided by MediatorSource, which
        // is called with each allPlaylists value.
        mediatorLiveData.addSource(allPlaylists, new MediatorSource(mediatorLiveData, this, 14));
        this.playlists = mediatorLiveData;
        // isEmpty and hasItems are always opposite and are recomputed each time playlists emits a
        // list. The list passed in must not be null.
        this.isEmpty = Transformations.map(this.playlists, (Function<List<PlaylistUI>, Boolean>)
                new IsEmptyMapper());

        this.hasItems = Transformations.map(this.playlists, (Function<List<PlaylistUI>, Boolean>)
                new NotEmptyMapper());

        // The same object backs selectedPlaylist, which exposes it only as read-only LiveData.
        this.mutableSelectedPlaylist = new MutableLiveData<PlaylistUI>();
        this.selectedPlaylist = mutableSelectedPlaylist;
    }

    // The swipe's delete
    public final Object removePlaylist(final PlaylistUI playlist, final Continuation<? super Unit> continuation) {
        // Only id and name are copied into a new Playlist entity for the DAO. The result is
        // whatever the DAO's delete returns for the given continuation.
        return db.getPlaylistDao().deletePlaylist(new Playlist(playlist.id, playlist.name), continuation);
    }

    public static final class Factory implements ViewModelProvider.Factory {
        public final boolean showAll;
        public final AppDatabase db;

        public Factory(boolean showAll, AppDatabase db) {
            this.showAll = showAll;
            this.db = db;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Every call returns a new PlaylistViewModel built from the stored flag and database,
            // whatever modelClass names.
            return (T) new PlaylistViewModel(showAll, db);
        }
    }

    public static final class NotEmptyMapper<I, O> implements
            Function<List<PlaylistUI>, Boolean> {
        @Override
        public final Boolean apply(final List<PlaylistUI> list) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            return !list.isEmpty();
        }
    }

    public static final class IsEmptyMapper<I, O> implements
            Function<List<PlaylistUI>, Boolean> {
        @Override
        public final Boolean apply(final List<PlaylistUI> list) {
            return list.isEmpty();
        }
    }
}
