/*
 * Holds one playlist talk row. It looks up the title, description, indicators and progress bar,
 * and builds a PopupMenu anchored to the more icon from menu_talk_actions. Menu clicks go through
 * TalkMenuItemClickListener, row clicks through ItemClickListener, and the more icon through
 * ViewClickListener. The adapter later shows or hides menu items by index on each bind.
 */
package app.playlist3;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist2.ItemClickListener;
import app.talks.ui.TalkAction;
import app.util.ViewClickListener;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elrovex.dhammatalksmobile.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TalkViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;
    public final ImageView transcribeIndicator;
    public final LinearProgressIndicator downloadProgressBar;
    public final ImageView downloadedIndicator;
    public final PopupMenu menu;
    public static final int DEFAULT_VALUE = 0;

    public TalkViewHolder(View itemView, Function2<? super TalkAction, ? super Integer, Unit> clickListener) {
        super(itemView);

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        title = (TextView) itemView.findViewById(R.id.talk_name);
        description = (TextView) itemView.findViewById(R.id.description);

        ImageView more = (ImageView) itemView.findViewById(R.id.more);
        transcribeIndicator = (ImageView) itemView.findViewById(R.id.transcribe_indicator);
        // Anchored to the more icon, so the popup opens beside it.
        menu = new PopupMenu(itemView.getContext(), more);
        downloadProgressBar = (LinearProgressIndicator) itemView.findViewById(R.id.progress_bar);
        downloadedIndicator = (ImageView) itemView.findViewById(R.id.downloaded_indicator);

        // Inflated once per holder; binding then only toggles visibility, so the item order always
        // matches the menu resource.
        menu.getMenuInflater().inflate(R.menu.menu_talk_actions, menu.getMenu());
        menu.setOnMenuItemClickListener(new TalkMenuItemClickListener(clickListener, this));

        // Row taps share the same click callback as the popup menu.
        itemView.setOnClickListener(new ItemClickListener(clickListener, this, 1));
        more.setOnClickListener(new ViewClickListener(this, 5));
    }


}
