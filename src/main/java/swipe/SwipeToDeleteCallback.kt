/*
 * Dragging is turned off: there are no drag directions, and onMove refuses every move. Swiping is
 * the only gesture this callback handles.
 */
package swipe

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.update.ItemCallbacks

/** A row swiped either way goes to its adapter's onItemAction. */
class SwipeToDeleteCallback(private val adapter: ItemCallbacks, context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swiped row's current position goes to the adapter, which does the removal.
        adapter.onItemAction(viewHolder.adapterPosition)
    }
}
