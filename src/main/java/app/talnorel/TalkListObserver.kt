/*
 * Observer that replaces the items of the RecyclerView's adapter with each new list and redraws
 * every row.
 */
package app.talnorel

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.talks.ui.PlaylistUI
import app.playlist2.PlaylistAdapter
import app.talks.ui.DailyTalkWrapper

class TalkListObserver(val recyclerView: RecyclerView, val kind: Int) : Observer<List<*>> {
    override fun onChanged(value: List<*>) {
        // Kind 0 feeds the talk list adapter, any other kind the playlist adapter.
        when (kind) {
            0 -> {
                (recyclerView.adapter as TalkListAdapter).items = value as List<DailyTalkWrapper>
                recyclerView.adapter?.notifyDataSetChanged()
            }
            else -> {
                (recyclerView.adapter as PlaylistAdapter).playlists = value as List<PlaylistUI>
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

}
