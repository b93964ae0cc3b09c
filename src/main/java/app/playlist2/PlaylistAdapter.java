/*
 * Shows a list of PlaylistUI as rows, each displaying only the playlist name. Row clicks reach
 * onItemClick through the PlaylistViewHolder built in onCreateViewHolder. onItemPlay is reached
 * only through the ItemCallbacks hook onItemAction, which callers invoke with a position.
 */
package app.playlist2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;

import java.util.List;

import app.update.ItemCallbacks;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.talks.ui.PlaylistUI;

import kotlin.jvm.internal.Intrinsics;

public class PlaylistAdapter extends RecyclerView.Adapter
        implements ItemCallbacks {

    /**
     * Not final: onBindViewHolder and getItemCount read it on each call, so positions index
     * whatever list is assigned at that moment.
     */
    public List<PlaylistUI> playlists;
    public final Function1<Integer, Unit> onItemClick;
    public final Function1<Integer, Unit> onItemPlay;

    public PlaylistAdapter(
            List<PlaylistUI> playlists,
            Function1<? super Integer, Unit> onItemClick,
            Function1<? super Integer, Unit> onItemPlay) {
        this.playlists = playlists;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.onItemPlay = (Function1<Integer, Unit>) onItemPlay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.playlist_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026list_item, parent, false)");
        return new PlaylistViewHolder(view,
                onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A position outside the list throws IndexOutOfBoundsException.
        PlaylistUI data = playlists.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        viewHolder.nameView.setText(data.name);
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onItemAction(int adapterPosition) {
        onItemPlay.invoke(adapterPosition);
    }
}
