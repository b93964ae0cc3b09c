/*
 * Turns a click on a list row's view into a callback carrying that row's adapter position, with
 * one listener class serving several view-holder types. The constructor stores an untyped
 * callback, the holder and a kind number. onClick switches on the kind, casts both stored objects
 * to the pair that kind expects and invokes the callback. PlaylistViewHolder creates it with kind
 * 0.
 */
package app.playlist2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import itemholders.ItemViewHolder;
import app.talks.ui.TalkAction;
import app.playlist3.TalkViewHolder;
import kotlin.jvm.internal.Intrinsics;
import viewholders.ViewHolderItem;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 for PlaylistViewHolder, 1 for TalkViewHolder, 2 for
     * ViewHolderItem and any other value for ItemViewHolder. It must match the real types of
     * clickListener and owner, or the casts throw ClassCastException.
     */
    public final int kind;

    /**
     * A Function1 for every kind except 1, which needs a Function2.
     */
    public final Object clickListener;

    public final Object owner;

    public ItemClickListener(final Function clickListener, final RecyclerView.ViewHolder owner, final int kind) {
        this.kind = kind;
        this.clickListener = clickListener;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Click on playlist
            case 0:
                final Function1 clickListener = (Function1) this.clickListener;
                final PlaylistViewHolder owner = (PlaylistViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Passes owner.getAdapterPosition() to the callback as its only argument.
                clickListener.invoke(owner.getAdapterPosition());
                return;
            // On talk play action
            case 1:
                final Function2 clickListener2 = (Function2) this.clickListener;
                final TalkViewHolder owner2 = (TalkViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(clickListener2, "$clickListener");
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The play action is always TalkAction.PLAY_TALK, followed by owner2.getAdapterPosition().
                clickListener2.invoke(TalkAction.PLAY_TALK, owner2.getAdapterPosition());
                return;
            // On item click
            case 2:
                final Function1 clickListener3 = (Function1) this.clickListener;
                final ViewHolderItem owner3 = (ViewHolderItem) this.owner;
                Intrinsics.checkNotNullParameter(clickListener3, "$clickListener");
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // The position is read at click time, so it reflects moves made since binding.
                // RecyclerView reports NO_POSITION (-1) while the holder has no current position,
                // and that value is passed on unchanged.
                clickListener3.invoke(owner3.getAdapterPosition());
                return;
            // On item click
            default:
                final Function1 clickListener4 = (Function1) this.clickListener;
                final ItemViewHolder owner4 = (ItemViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(clickListener4, "$clickListener");
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                clickListener4.invoke(owner4.getAdapterPosition());
                return;
        }
    }
}
