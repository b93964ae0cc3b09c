package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder; the shared click listener (kind 2) reports its position. */
public class ViewHolderItem extends RecyclerView.ViewHolder {
    public static final int CLASS_INIT = 0;

    public ViewHolderItem(View itemView) {
        super(itemView);
    }
}
