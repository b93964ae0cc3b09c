/*
 * Inflates add_playlist_fragment and looks up its name field, input layout and add button once, so
 * callers reach views through fields instead of repeated searches.
 */
package com.elrovex.dhammatalksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.textfield.TextInputLayout;

/** The views of add_playlist_fragment. */
public final class AddPlaylistFragmentBinding {
    private final View root;
    public final EditText nameEditText;
    public final TextInputLayout nameInputLayout;
    public final View addButton;

    private AddPlaylistFragmentBinding(View root) {
        this.root = root;
        // findViewById yields null when the layout lacks an id, so these fields can be null.
        nameEditText = root.findViewById(R.id.name_edit_text);
        nameInputLayout = root.findViewById(R.id.name_input_layout);
        addButton = root.findViewById(R.id.add_button);
    }

    public static AddPlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true and a parent, LayoutInflater returns the parent, which then becomes
        // root.
        return new AddPlaylistFragmentBinding(inflater.inflate(R.layout.add_playlist_fragment, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
