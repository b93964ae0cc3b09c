/*
 * Observes a mediator's source list of stored playlists. On each change it rebuilds the whole row
 * list and sets that list as the mediator's value.
 */
package observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.db.entity.Playlist;
import app.playlist2.PlaylistViewModel;
import app.talks.ui.PlaylistUI;

/** A mediator's source observer; kind 14 maps the stored playlists to their rows (a radio button when picking). */
public final class MediatorSource implements Observer<Object> {
    public final MediatorLiveData mediator;
    public final Object owner;
    public final int kind;

    public MediatorSource(MediatorLiveData mediator, Object owner, int kind) {
        this.mediator = mediator;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        final PlaylistViewModel viewModel = (PlaylistViewModel) owner;
        final List<PlaylistUI> rows = new ArrayList<>();
        // An empty list sets an empty row list, not null.
        for (Playlist playlist : (List<Playlist>) value) {
            // showAll is read at each change, so rows built earlier keep the value it had then.
            rows.add(new PlaylistUI(playlist.id, playlist.title, viewModel.showAll, false));
        }
        mediator.setValue(rows);
    }
}
