package app.playlist3;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.talks.ui.TalkSummary;

import java.util.List;

import talklist.TalkAdapter;

/** Type 1: hands a new talk list to the TalkAdapter of the list view it holds. */
public final class ListChangedObserver implements Observer<List<TalkSummary>> {
    private final RecyclerView list;
    private final int type;

    public ListChangedObserver(RecyclerView list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public void onChanged(List<TalkSummary> talks) {
        ((TalkAdapter) list.getAdapter()).setTalks(talks);
    }
}
