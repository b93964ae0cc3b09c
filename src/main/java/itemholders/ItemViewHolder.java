package itemholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder; the shared click listener (kind 3) reports its position. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int CLASS_INIT = 0;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
