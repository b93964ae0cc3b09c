/*
 * Each row holder looks up its views once, builds its own popup menu anchored at the more button,
 * and forwards each row tap and menu choice to onItemClick with the row's position at that moment.
 * What each TalkAction does is decided by whoever supplies onItemClick.
 */
package app.talnorel;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.talks.ui.TalkAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A daily talk's row: a tap plays it, the row menu (menu_talk_actions) offers the other actions. */
public final class TalkViewHolder extends RecyclerView.ViewHolder {
    public final Group headerGroup;
    public final TextView monthTextView;
    public final TextView talkCountTextView;
    public final TextView dayTextView;
    public final TextView titleTextView;
    public final ImageView transcribeIndicator;
    public final LinearProgressIndicator downloadProgressBar;
    public final ImageView downloadedIndicator;
    /**
     * One menu per holder, reused across rebinds; its items are inflated once here.
     */
    public final PopupMenu dropDownMenu;

    public TalkViewHolder(View itemView, Function2<TalkAction, Integer, Unit> onItemClick) {
        super(itemView);
        headerGroup = itemView.findViewById(R.id.header_group);
        monthTextView = itemView.findViewById(R.id.month_text);
        talkCountTextView = itemView.findViewById(R.id.talk_count);
        dayTextView = itemView.findViewById(R.id.day_text);
        titleTextView = itemView.findViewById(R.id.talk_name);
        transcribeIndicator = itemView.findViewById(R.id.transcribe_indicator);
        downloadProgressBar = itemView.findViewById(R.id.progress_bar);
        downloadedIndicator = itemView.findViewById(R.id.downloaded_indicator);
        View more = itemView.findViewById(R.id.more);
        dropDownMenu = new PopupMenu(itemView.getContext(), more);
        dropDownMenu.getMenuInflater().inflate(R.menu.menu_talk_actions, dropDownMenu.getMenu());
        dropDownMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            // Any item id other than the first three maps to REMOVE_DOWNLOADED_FILE, so a new menu
            // item needs its own branch.
            TalkAction action = id == R.id.go_to_transcribe ? TalkAction.GO_TO_TRANSCRIBE
                    : id == R.id.add_to_playlist ? TalkAction.ADD_TO_PLAYLIST
                    : id == R.id.download ? TalkAction.DOWNLOAD : TalkAction.REMOVE_DOWNLOADED_FILE;
            // The position is read at click time, not construction, since the holder is reused; it
            // is RecyclerView.NO_POSITION (-1) while the row is being removed.
            onItemClick.invoke(action, getBindingAdapterPosition());
            // True marks the choice handled.
            return true;
        });
        more.setOnClickListener(view -> dropDownMenu.show());
        // A tap anywhere else on the row plays the talk.
        itemView.setOnClickListener(view -> onItemClick.invoke(TalkAction.PLAY_TALK, getBindingAdapterPosition()));
    }
}
