package com.elrovex.dhammatalksmobile.ui.playlist.detail

import app.playlist3.PlaylistTalkAdapter
import app.talks.ui.TalkAction
import app.talks.ui.TalkInPlaylistUI

/** The playlist talk adapter as the detail builds it, with Kotlin callbacks and talks to update. */
class PlaylistDetailAdapter(
    talks: List<TalkInPlaylistUI>,
    onItemClick: (TalkAction, Int) -> Unit,
    onRemoveFromPlaylist: (Int) -> Unit,
) : PlaylistTalkAdapter(
    talks,
    onItemClick,
    onRemoveFromPlaylist,
) {
    fun updateTalks(list: List<TalkInPlaylistUI>) {
        talks = list
        notifyDataSetChanged()
    }
}
