/*
 * Holds the series details screen's root, description text and talk list views, which are set once
 * through the constructor and exposed as final fields.
 */
package seriesbinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_talk_series_details: the series' description and its talk list. */
public final class TalkSeriesDetailsBinding {
    public final NestedScrollView root;
    public final TextView description;
    public final RecyclerView talkList;

    public TalkSeriesDetailsBinding(NestedScrollView root, TextView description, RecyclerView talkList) {
        this.root = root;
        this.description = description;
        this.talkList = talkList;
    }
}
