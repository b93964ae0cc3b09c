package mainbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ItemBinding;

/** The views of fragment_main: the two entries in their holder, and the series grid. */
public final class FragmentMainBinding {
    public final NestedScrollView root;
    public final ConstraintLayout holder;
    public final View spacer;
    public final ItemBinding dailyTalks;
    public final ItemBinding playlist;
    public final RecyclerView seriesList;

    public FragmentMainBinding(NestedScrollView root, ConstraintLayout holder, View spacer, ItemBinding dailyTalks,
            ItemBinding playlist, RecyclerView seriesList) {
        this.root = root;
        this.holder = holder;
        this.spacer = spacer;
        this.dailyTalks = dailyTalks;
        this.playlist = playlist;
        this.seriesList = seriesList;
    }

    /** The series grid under the name ListenerBridge reads it by. */
    public RecyclerView getTalkSeriesList() {
        return seriesList;
    }
}
