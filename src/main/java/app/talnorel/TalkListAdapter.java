/*
 * Binds DailyTalkWrapper rows to TalkViewHolder views inflated from fragment_talnorel_list_item,
 * passing the click callback to every holder it creates. Each bind sets the month header, day,
 * title, transcript and download indicators and the row's menu entries from the wrapper's fields
 * alone, so the wrapper list is the only state the rows show.
 */
package app.talnorel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.talks.ui.DailyTalkWrapper;
import app.talks.ui.TalkAction;

public final class TalkListAdapter extends RecyclerView.Adapter {
    /**
     * Replacing this list does not redraw anything by itself; RecyclerView only rebinds after one
     * of the adapter's notify methods is called.
     */
    public List<DailyTalkWrapper> items;
    public final Function2<TalkAction, Integer, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TalkViewHolder talkViewHolder = (TalkViewHolder) viewHolder;
        DailyTalkWrapper talkWrapper = this.items.get(position);
        // Only the first talk of a month has non-empty count text when the list is built, so only
        // that row shows the month header.
        boolean hasTalkCount = talkWrapper.talkCountText.length() > 0;
        Group headerGroup = talkViewHolder.headerGroup;
        headerGroup.setVisibility(hasTalkCount ? View.VISIBLE : View.GONE);
        boolean visible = !StringsKt.isBlank(talkWrapper.talk.transcribeLink);
        View header = talkViewHolder.headerGroup;
        // Reads back the visibility set just above, so header texts are written only for rows that
        // show them; hidden headers keep whatever a recycled view last held.
        if (header.getVisibility() == View.VISIBLE) {
            talkViewHolder.monthTextView.setText(talkWrapper.monthText);
            talkViewHolder.talkCountTextView.setText(talkWrapper.talkCountText);
        }
        talkViewHolder.dayTextView.setText(talkWrapper.dayText);
        talkViewHolder.titleTextView.setText(talkWrapper.talk.talkTitle);
        talkViewHolder.transcribeIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        talkViewHolder.downloadProgressBar.setVisibility(talkWrapper.showDownloadingIndicator ? View.VISIBLE : View.GONE);
        talkViewHolder.downloadedIndicator.setVisibility(talkWrapper.showDownloadedIndicator ? View.VISIBLE : View.GONE);
        // Menu entry 0 follows the transcript link; entries 2 and 3 take opposite states of
        // showDownloadOption, so exactly one of them is visible; entry 1 is not changed here.
        talkViewHolder.dropDownMenu.getMenu().getItem(0).setVisible(visible);
        talkViewHolder.dropDownMenu.getMenu().getItem(2).setVisible(talkWrapper.showDownloadOption);
        talkViewHolder.dropDownMenu.getMenu().getItem(3).setVisible(!talkWrapper.showDownloadOption);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talnorel_list_item, parent, false);
        return new TalkViewHolder(view, this.onItemClick);
    }

    public TalkListAdapter(List<DailyTalkWrapper> list, Function2<? super TalkAction, ? super Integer, Unit> callback) {
        this.items = list;
        // The callback is only ever invoked with TalkAction and Integer arguments, which the
        // wildcard parameter types accept.
        this.onItemClick = (Function2<TalkAction, Integer, Unit>) callback;
    }
}
