package com.elrovex.dhammatalksmobile.ui.playlist.detail

import app.playlist3.PlaylistTalkAdapter
import app.talks.ui.TalkAction
import app.talks.ui.TalkInPlaylistUI
import d9.i_2

/** The playlist talk adapter as the detail builds it, with Kotlin callbacks and talks to update. */
class PlaylistDetailAdapter(
    talks: List<TalkInPlaylistUI>,
    onItemClick: (TalkAction, Int) -> Unit,
    onRemoveFromPlaylist: (Int) -> Unit,
) : PlaylistTalkAdapter(
    talks,
    object : (TalkAction, Int) -> i_2 {
        override fun invoke(action: TalkAction, position: Int): i_2 = i_2.a.also { onItemClick(action, position) }
    },
    object : (Int) -> i_2 {
        override fun invoke(position: Int): i_2 = i_2.a.also { onRemoveFromPlaylist(position) }
    },
) {
    fun updateTalks(list: List<TalkInPlaylistUI>) {
        talks = list
        notifyDataSetChanged()
    }
}
