/*
 * Handles two fragment events, chosen by kind. Kind 0 shows or hides the talk-list card from a
 * Boolean. Every other kind treats the value as a PDF link: it builds an ACTION_VIEW intent typed
 * application/pdf, wraps it in a chooser and starts it. If starting throws, the plain link is
 * opened through the fragment instead. Either way, openPdfEvent is then reset to null, which calls
 * this observer again with null, and that call does nothing.
 */
package app.playlist3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistDetailBinding;

import com.google.android.material.card.MaterialCardView;
import com.elrovex.dhammatalksmobile.ui.playlist.detail.PlaylistDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistTalkListObserver implements Observer<Object> {
    public final PlaylistDetailFragment fragment;
    public final int kind;

    public PlaylistTalkListObserver(PlaylistDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistDetailFragment fragment = this.fragment;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "");
                FragmentPlaylistDetailBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull( binding);
                MaterialCardView talkListHolder = binding.talkListHolder;
                Intrinsics.checkNotNullExpressionValue( talkListHolder, "binding.talkListHolder");
                Intrinsics.checkNotNullExpressionValue( visible, "");
                // GONE removes the card from layout entirely instead of leaving an empty gap.
                talkListHolder.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            default:
                // open the PDF link in an external viewer, falling back to the plain link
                String link = (String) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                if (link != null) {
                    Uri fileUri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                    // Data and type are set together because setType alone would clear the URI
                    // given to the constructor.
                    intent.setDataAndType(fileUri, "application/pdf");
                    Intent chooser = Intent.createChooser(intent, "Open with");

                    // Any exception, such as ActivityNotFoundException or an IllegalStateException
                    // from a detached fragment, triggers the fallback.
                    try {
                        this.fragment.startActivity(chooser);
                    } catch (Exception e) {
                        this.fragment.openLink(link);
                    }
                    // Runs after both the chooser and the fallback path, so the link is handled
                    // once.
                    this.fragment.getViewModel().openPdfEvent.setValue(null);
                }
                return;
        }
    }
}
