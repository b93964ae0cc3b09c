package playlist

import app.playlist2.PlaylistAdapter
import app.talks.ui.PlaylistUI

/** The playlist adapter as the fragment builds it, with Kotlin callbacks and a list to submit. */
class PlaylistListAdapter(playlists: List<PlaylistUI>, onItemClick: (Int) -> Unit, onItemAction: (Int) -> Unit) :
    PlaylistAdapter(playlists, onItemClick, onItemAction) {

    fun submitList(list: List<PlaylistUI>) {
        playlists = list
        notifyDataSetChanged()
    }
}
