/*
 * Binds each TalkInPlaylistUI to a TalkViewHolder, handing every new holder the talk-click
 * callback. Binding sets the title and the description built by TalkFormatter. Whether
 * transcribeLink is blank decides the transcribe icon and the first menu item. The download flags
 * decide the progress bar, the downloaded icon and the download menu items. onItemAction forwards
 * a position to the download callback.
 */
package app.playlist3;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.TalkFormatter;
import app.talks.ui.DailyTalkInternal;
import app.talks.ui.TalkAction;
import app.talks.ui.TalkInPlaylistUI;
import app.update.ItemCallbacks;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elrovex.dhammatalksmobile.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public class PlaylistTalkAdapter extends RecyclerView.Adapter implements ItemCallbacks {

    /**
     * Assigning a new list here does not refresh any rows; a RecyclerView notify call has to
     * follow.
     */
    public List<TalkInPlaylistUI> talks;
    public final Function2<TalkAction, Integer, Unit> onTalkClick;
    public final Function1<Integer, Unit> onDownloadClick;

    public PlaylistTalkAdapter(List<TalkInPlaylistUI> talks, Function2<? super TalkAction, ? super Integer, Unit> onTalkClick,
                        Function1<? super Integer, Unit> onDownloadClick) {
        this.talks = talks;
        this.onTalkClick = (Function2<TalkAction, Integer, Unit>) onTalkClick;
        this.onDownloadClick = (Function1<Integer, Unit>) onDownloadClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.talk_in_playlist_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026list_item, parent, false)");
        return new TalkViewHolder(view, onTalkClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder returns nothing but TalkViewHolder instances.
        TalkViewHolder viewHolder = (TalkViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        TalkInPlaylistUI data = talks.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        DailyTalkInternal item = data.talk;

        viewHolder.title.setText(item.talkTitle);
        ImageView transcribeIndicator = viewHolder.transcribeIndicator;
        Intrinsics.checkNotNullExpressionValue( transcribeIndicator, "transcribeIndicator");
        // A blank link, including one of only spaces, hides the icon.
        transcribeIndicator.setVisibility(!StringsKt.isBlank(item.transcribeLink) ? View.VISIBLE : View.GONE);
        viewHolder.description.setText(TalkFormatter.description(item));

        // Menu items are addressed by index, so this depends on the item order in
        // menu_talk_actions.
        final Menu menu = viewHolder.menu.getMenu();

        // Index 1 is hidden on every bind.
        MenuItem hiddenItem = menu.getItem(1);
        hiddenItem.setVisible(false);


        // show/hide download progress bar
        LinearProgressIndicator downloadProgressBar = viewHolder.downloadProgressBar;
        Intrinsics.checkNotNullExpressionValue( downloadProgressBar, "downloadProgressBar");
        // GONE keeps the bar from taking space when no download is running.
        downloadProgressBar.setVisibility(data.showDownloadingIndicator ? View.VISIBLE : View.GONE);

        // show/hide downloaded indicator
        ImageView downloadedIndicator = viewHolder.downloadedIndicator;
        Intrinsics.checkNotNullExpressionValue( downloadedIndicator, "downloadedIndicator");
        downloadedIndicator.setVisibility(data.showDownloadedIndicator ? View.VISIBLE : View.GONE);

        // Every toggled item is set on each bind because holders are recycled; an item hidden for
        // one talk must be shown again for the next.
        viewHolder.menu.getMenu().getItem(0).setVisible(!StringsKt.isBlank(item.transcribeLink));
        // Items 2 and 3 are mutually exclusive: with showDownloadOption true, item 2 shows and
        // item 3 hides, and the reverse when false.
        viewHolder.menu.getMenu().getItem(2).setVisible(data.showDownloadOption);
        viewHolder.menu.getMenu().getItem(3).setVisible(!data.showDownloadOption);


    }

    @Override
    public int getItemCount() {
        return talks.size();
    }

    @Override
    public void onItemAction(int position) {
        // The adapter position is passed straight through, so the callback must check it against
        // the current list.
        onDownloadClick.invoke(position);
    }
}
