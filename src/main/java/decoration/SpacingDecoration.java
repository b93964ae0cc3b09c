/*
 * Computes each grid cell's offsets from its column alone.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps (8dp) around the cells of a grid with the given number of columns. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;

    public SpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(8 * view.getResources().getDisplayMetrics().density);
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With space 24 and 3 columns, columns 0, 1 and 2 get left 24, 16, 8 and right 8, 16, 24,
        // so the outer edges and each inner gap all come to 24.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
