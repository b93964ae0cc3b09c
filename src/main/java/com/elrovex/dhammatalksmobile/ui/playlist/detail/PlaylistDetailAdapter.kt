package com.elrovex.dhammatalksmobile.ui.playlist.detail

import app.playlist3.PlaylistTalkAdapter
import app.talks.ui.TalkAction
import app.talks.ui.TalkInPlaylistUI
import d9.i_2
import n9.l_2
import n9.p_2

/** The playlist talk adapter as the detail builds it, with Kotlin callbacks and talks to update. */
class PlaylistDetailAdapter(
    talks: List<TalkInPlaylistUI>,
    onItemClick: (TalkAction, Int) -> Unit,
    onRemoveFromPlaylist: (Int) -> Unit,
) : PlaylistTalkAdapter(
    talks,
    object : p_2<TalkAction, Int, i_2> {
        override fun m(action: TalkAction, position: Int): i_2 = i_2.a.also { onItemClick(action, position) }
    },
    object : l_2<Int, i_2> {
        override fun d(position: Int): i_2 = i_2.a.also { onRemoveFromPlaylist(position) }
    },
) {
    fun updateTalks(list: List<TalkInPlaylistUI>) {
        talks = list
        notifyDataSetChanged()
    }
}
