/*
 * Binds a list of series to grid cells inflated from item_series, filling each cell's image and
 * name and reporting taps by position to the callback. The list can be replaced through
 * setTalkSeries, which does not itself notify the adapter.
 */
package seriesgrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talks.ui.TalkSeriesUI;

import com.elrovex.dhammatalksmobile.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The series grid: each cell shows a series' image and name; a tap reports its position. */
public final class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<Integer, ?> onClick;
    private List<TalkSeriesUI> talkSeries;

    /** Bit 2 of mask gives talkSeries its default, an empty list. */
    public SeriesAdapter(Function1<Integer, ?> onClick, List<TalkSeriesUI> talkSeries, int mask) {
        this.onClick = onClick;
        // With mask 2 or 6 the list argument is ignored; with 0 or 1 it is used as given.
        this.talkSeries = (mask & 2) != 0 ? Collections.emptyList() : talkSeries;
    }

    public List<TalkSeriesUI> getTalkSeries() {
        return talkSeries;
    }

    /** Its caller redraws the list after setting it. */
    public void setTalkSeries(List<TalkSeriesUI> talkSeries) {
        this.talkSeries = talkSeries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkSeriesUI series = talkSeries.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.series_image)).setImageResource(series.imageId);
        ((TextView) holder.itemView.findViewById(R.id.series_name)).setText(series.seriesName);
        // The position is read at tap time rather than taken from position, so a row that has
        // moved since binding reports where it is now. While a row is being removed it reports
        // NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return talkSeries.size();
    }
}
