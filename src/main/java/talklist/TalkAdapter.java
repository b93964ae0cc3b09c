/*
 * Shows a list of talk summaries as rows inflated from item_talk, filling each row's name and
 * subtitle, and reports a tapped row's position to the callback. setTalks replaces the list and
 * redraws every row.
 */
package talklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talks.ui.TalkSummary;

import com.elrovex.dhammatalksmobile.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A series' talks, one row each (name and subtitle); a tap reports its position. */
public final class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TalkSummary> talks;
    private final Function1<Integer, ?> onClick;

    public TalkAdapter(List<TalkSummary> talks, Function1<Integer, ?> onClick) {
        this.talks = talks;
        this.onClick = onClick;
    }

    public void setTalks(List<TalkSummary> talks) {
        this.talks = talks;
        // notifyDataSetChanged rebinds all rows, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkSummary talk = talks.get(position);
        ((TextView) holder.itemView.findViewById(R.id.talk_name)).setText(talk.name);
        ((TextView) holder.itemView.findViewById(R.id.talk_subtitle)).setText(talk.subtitle);
        // The listener is set anew on each bind and reads the position at tap time, so a recycled
        // holder reports its current row.
        holder.itemView.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return talks.size();
    }
}
