/*
 * Maps a talk row's popup-menu clicks to actions. The download, go-to-transcribe and
 * remove-download ids become TalkAction values, which are passed with the holder's current adapter
 * position to the click callback. It returns true for those three ids. Any other id returns false,
 * so it falls through to default handling.
 */
package app.playlist3;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.talks.ui.TalkAction;

import com.elrovex.dhammatalksmobile.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final
class TalkMenuItemClickListener implements PopupMenu.OnMenuItemClickListener  {
    public final Function2 clickListener;
    public final TalkViewHolder holder;

    public TalkMenuItemClickListener(Function2 clickListener, TalkViewHolder holder){
        this.clickListener = clickListener;
        this.holder = holder;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(holder, "");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.download) {
            // The position is read at click time, so it reflects moves since binding; a row that
            // is being removed or relaid out yields NO_POSITION, which is -1.
            clickListener.invoke(TalkAction.DOWNLOAD, holder.getAdapterPosition());
            return true;
        }
        if (itemId == R.id.go_to_transcribe) {
            clickListener.invoke(TalkAction.GO_TO_TRANSCRIBE, holder.getAdapterPosition());
            return true;
        }
        if (itemId != R.id.remove_download) {
            return false;
        }
        clickListener.invoke(TalkAction.REMOVE_DOWNLOADED_FILE, holder.getAdapterPosition());
        return true;
    }
}
