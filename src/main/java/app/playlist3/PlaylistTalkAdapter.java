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
        View inflater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.talk_in_playlist_item, parent, false);
        Intrinsics.checkNotNullExpressionValue( inflater, "from(parent.context)\n   \u2026list_item, parent, false)");
        Function2<TalkAction, Integer, Unit> clickListener = onTalkClick;
        return new TalkViewHolder(inflater,clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkViewHolder holder1 = (TalkViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        TalkInPlaylistUI data = talks.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        DailyTalkInternal item = data.talk;

        holder1.title.setText(item.talkTitle);
        ImageView imageView = holder1.transcribeIndicator;
        Intrinsics.checkNotNullExpressionValue( imageView, "transcribeIndicator");
        imageView.setVisibility(StringsKt.isBlank(item.transcribeLink) ^ true ? 0 : 8);
        holder1.description.setText(TalkFormatter.description(item));

        final Menu menu = holder1.menu.getMenu();

        MenuItem hiddenItem = menu.getItem(1);
        hiddenItem.setVisible(false);


        // show/hide download progress bar
        LinearProgressIndicator downloadProgressBar = holder1.downloadProgressBar;
        Intrinsics.checkNotNullExpressionValue( downloadProgressBar, "downloadProgressBar");
        downloadProgressBar.setVisibility(data.showDownloadingIndicator ? 0 : 8);

        // show/hide downloaded indicator
        ImageView imageView2 = holder1.downloadedIndicator;
        Intrinsics.checkNotNullExpressionValue( imageView2, "downloadedIndicator");
        imageView2.setVisibility(data.showDownloadedIndicator ? 0 : 8);

        holder1.menu.getMenu().getItem(0).setVisible(!StringsKt.isBlank(item.transcribeLink));
        holder1.menu.getMenu().getItem(2).setVisible(data.showDownloadOption);
        holder1.menu.getMenu().getItem(3).setVisible(!data.showDownloadOption);


    }

    @Override
    public int getItemCount() {
        return talks.size();
    }

    @Override
    public void onItemAction(int position) {
        onDownloadClick.invoke(position);
    }
}
