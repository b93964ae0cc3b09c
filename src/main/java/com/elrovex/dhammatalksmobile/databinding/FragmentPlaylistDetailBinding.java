/*
 * Inflates fragment_playlist_detail, finds its talk list, its card holder and the no-talk text
 * once, and keeps the inflated root for getRoot.
 */
package com.elrovex.dhammatalksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.card.MaterialCardView;

/** The views of fragment_playlist_detail. */
public final class FragmentPlaylistDetailBinding {
    private final View root;
    public final RecyclerView talkList;
    public final TextView noTalkText;
    public final MaterialCardView talkListHolder;

    private FragmentPlaylistDetailBinding(View root) {
        this.root = root;
        // A missing id gives null here.
        talkList = root.findViewById(R.id.talk_list);
        noTalkText = root.findViewById(R.id.no_talk_text);
        talkListHolder = root.findViewById(R.id.talk_list_holder);
    }

    /**
     * With attach true and a parent given, LayoutInflater returns the parent, so root and every
     * lookup start there.
     */
    public static FragmentPlaylistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentPlaylistDetailBinding(inflater.inflate(R.layout.fragment_playlist_detail, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
