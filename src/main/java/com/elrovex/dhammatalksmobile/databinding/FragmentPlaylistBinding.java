/*
 * Wraps an already inflated fragment_playlist view, looking up the playlist list, its holder, the
 * add button and the empty text once.
 */
package com.elrovex.dhammatalksmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;

/** The views of fragment_playlist. */
public final class FragmentPlaylistBinding {
    public final RecyclerView playlistList;
    public final View addButton;
    public final TextView noPlayListText;
    public final FrameLayout playlistListHolder;

    private FragmentPlaylistBinding(View root) {
        playlistList = root.findViewById(R.id.playlist_list);
        addButton = root.findViewById(R.id.add_button);
        noPlayListText = root.findViewById(R.id.no_play_list_text);
        playlistListHolder = root.findViewById(R.id.playlist_list_holder);
    }

    /**
     * Does no inflation; the view must contain those ids, else the fields are null.
     */
    public static FragmentPlaylistBinding bind(View view) {
        return new FragmentPlaylistBinding(view);
    }
}
