package app.playlist3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistDetailBinding;

import com.google.android.material.card.MaterialCardView;
import com.elrovex.dhammatalksmobile.ui.playlist.detail.PlaylistDetailFragment;

public final class PlaylistTalkListObserver implements Observer<Object> {
    public final PlaylistDetailFragment fragment;
    public final int kind;

    public PlaylistTalkListObserver(PlaylistDetailFragment audioPlaylistFragment, int i) {
        this.kind = i;
        this.fragment = audioPlaylistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistDetailFragment fragment = this.fragment;
                Boolean visible = (Boolean) obj;
                int i = PlaylistDetailFragment.DEFAULT_VALUE;
                t0.d_2.g(fragment, "");
                FragmentPlaylistDetailBinding binding = fragment.getBinding();
                t0.d_2.d( binding);
                MaterialCardView talkListHolder = (MaterialCardView) binding.talkListHolder;
                t0.d_2.f( talkListHolder, "binding.talkListHolder");
                t0.d_2.f( visible, "");
                talkListHolder.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            default:
                // open the PDF link in an external viewer, falling back to the plain link
                PlaylistDetailFragment fragment2 = this.fragment;
                String link = (String) obj;
                int i2 = PlaylistDetailFragment.DEFAULT_VALUE;
                t0.d_2.g(fragment2, "");
                if (link != null) {
                    Uri fileUri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                    intent.setDataAndType(fileUri, "application/pdf");
                    Intent chooser = Intent.createChooser(intent, "Open with");

                    try {
                        fragment2.startActivity(chooser);
                    } catch (Exception e) {
                        fragment2.openLink(link);
                    }
                    fragment2.getViewModel().openPdfEvent.setValue(null);
                }
                return;
        }
    }
}
