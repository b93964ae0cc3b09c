/*
 * Inflates fragment_talnorel_list and finds its three views under the returned root, which is
 * public so callers take it directly instead of through a getter.
 */
package com.elrovex.dhammatalksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/** The views of fragment_talnorel_list: the year field, the loading bar and the talk list. */
public final class FragmentTalnorelListBinding {
    public final View root;
    public final TextInputLayout yearSelector;
    public final LinearProgressIndicator progressBar;
    public final RecyclerView talkList;

    private FragmentTalnorelListBinding(View root) {
        this.root = root;
        this.yearSelector = root.findViewById(R.id.year_selector);
        // Each field is null when the layout lacks its id.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.talkList = root.findViewById(R.id.talk_list);
    }

    public static FragmentTalnorelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach true with a parent makes inflate return the parent, so the lookups search the
        // whole parent.
        return new FragmentTalnorelListBinding(inflater.inflate(R.layout.fragment_talnorel_list, parent, attach));
    }
}
