/*
 * Handles the fragment's UI events, with kind choosing one of three jobs. Kind 0 shows or hides
 * the no-talks text from a Boolean. Kind 1 opens a link string. Any other kind hands an item event
 * to TalkUtils with the fragment's context. After a link or item event, the observer writes null
 * back to the view model's LiveData; that write calls this observer again with null, and the null
 * checks turn the call into a no-op.
 */
package app.playlist3;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistDetailBinding;
import app.talks.ui.ItemEvent;
import app.util.TalkUtils;

import com.elrovex.dhammatalksmobile.ui.playlist.detail.PlaylistDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistNoTalkObserver implements Observer<Object>{
   public final PlaylistDetailFragment fragment;
   public final int kind;

   public PlaylistNoTalkObserver(PlaylistDetailFragment fragment, int kind) {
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
            // The binding must exist, so this only works while the fragment's view is alive; a
            // null binding throws here.
            Intrinsics.checkNotNull( binding);
            TextView noTalkText = binding.noTalkText;
            Intrinsics.checkNotNullExpressionValue( noTalkText, "binding.noTalkText");
            Intrinsics.checkNotNullExpressionValue( visible, "");
            // GONE rather than INVISIBLE, so the hidden text takes no layout space.
            noTalkText.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
            return;
         case 1:
            String link = (String) obj;
            Intrinsics.checkNotNullParameter(this.fragment, "");
            if (link != null) {
               this.fragment.openLink(link);
                this.fragment.getViewModel().openLinkEvent.setValue(null);
            }
            return;
         default:
            ItemEvent talkEvent = (ItemEvent)obj;
            Intrinsics.checkNotNullParameter(this.fragment, "");
            if (talkEvent != null) {
               TalkUtils.handleItemEvent(talkEvent,  this.fragment.requireContext());
                this.fragment.getViewModel().itemEvent.setValue(null);
            }
            return;
      }
   }
}
