/*
 * Reacts to PlaylistFragment's LiveData values in one of two ways, chosen by kind. Kind 0 takes a
 * Boolean and shows or hides the empty-list text. Any other kind takes the selected PlaylistUI and
 * leaves the screen with it, sending it back to the previous screen as a fragment result or
 * forward to the playlist detail screen. The view model's selection is then cleared.
 */
package app.playlist2;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.elrovex.dhammatalksmobile.R;
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment;

import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistBinding;
import kotlin.Pair;
import app.talks.ui.PlaylistUI;

import kotlin.jvm.internal.Intrinsics;

// Observe playlist change for updating UI
public final class PlaylistObserver implements Observer {

    public final int kind;

    public final PlaylistFragment fragment;

    public PlaylistObserver(final PlaylistFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            // Show the empty-list text when there are no playlists
            case 0:
                final PlaylistFragment fragment = this.fragment;
                final Boolean isEmpty = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FragmentPlaylistBinding binding = fragment.binding;
                // Intrinsics throws here if the fragment's binding is null, and below if the
                // Boolean is null.
                Intrinsics.checkNotNull(binding);
                final View noPlayListText = binding.noPlayListText;
                Intrinsics.checkNotNullExpressionValue(noPlayListText, "binding.noPlayListText");
                Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
                int visibility;
                if (!isEmpty) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                noPlayListText.setVisibility(visibility);
                return;
            default:
                final PlaylistFragment playlistFragment = this.fragment;
                final PlaylistUI playlistUI = (PlaylistUI) value;
                Intrinsics.checkNotNullParameter(playlistFragment, "this$0");
                // A null value does nothing, which also makes the reset to null at the end of this
                // branch a no-op when it is observed.
                if (playlistUI != null) {
                    // Pair playlist id and name to bundle
                    final Pair[] pairs = new Pair[2];
                    final Long id = playlistUI.id;
                    pairs[0] = new Pair<>("selectedPlaylistId", id);
                    final String name = playlistUI.name;
                    pairs[1] = new Pair<>("label", name);
                    final Bundle bundle = BundleKt.bundleOf(pairs);
                    // For set result
                    if (playlistFragment.getForSelectingPlaylist()) {
                        final FragmentManager manager = playlistFragment.getParentFragmentManager();
                        // A listener for the "selectedPlaylistId" result receives the same bundle
                        // with both entries, and then this screen is popped off the back stack.
                        manager.setFragmentResult("selectedPlaylistId", bundle);
                        NavHostFragment.findNavController(playlistFragment).popBackStack();
                    }
                    else {
                        // Navigate to playlist detail with bundle
                        NavHostFragment.findNavController(playlistFragment).navigate(R.id.action_playlistFragment_to_playlistDetailFragment, bundle);
                    }
                    // After the reset, the LiveData holds null instead of the old playlist, so
                    // observing it again does not repeat the navigation. setValue must be called
                    // on the main thread.
                    playlistFragment.getViewModel().mutableSelectedPlaylist.setValue(null);
                }
                return;
        }
    }
}
