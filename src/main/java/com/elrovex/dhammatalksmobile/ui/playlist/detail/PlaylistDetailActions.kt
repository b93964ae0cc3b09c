/*
 * Handles a row's action and a row's swipe on the playlist detail view model. Each looks up the
 * row at the given position in the current talk list, then does its database, download or playback
 * work in the view model's coroutine scope.
 */
package com.elrovex.dhammatalksmobile.ui.playlist.detail

import androidx.lifecycle.viewModelScope
import app.db.entity.PlaylistItem
import app.playlist3.PlaylistDetailViewModel
import app.talks.ui.ErrorState
import app.talks.ui.TalkAction
import kotlinx.coroutines.launch

/** A row's action: play it, open its transcript, download it or remove its download. */
fun PlaylistDetailViewModel.handleItemClick(action: TalkAction, position: Int) {
    // A stale position gives null here and the click is ignored: for example 5 in a list of 3
    // rows, or any position before the list has loaded.
    val talk = talkListState.value?.getOrNull(position)?.talk ?: return
    when (action) {
        TalkAction.PLAY_TALK -> viewModelScope.launch { sharedViewModel.play(playbackRepository.fetch(talk)) }
        TalkAction.GO_TO_TRANSCRIBE -> openPdfEvent.value = talk.transcribeLink
        TalkAction.DOWNLOAD -> viewModelScope.launch { offlineRepository.download(talk) }
        TalkAction.REMOVE_DOWNLOADED_FILE -> viewModelScope.launch {
            if (offlineRepository.cancelDownload(talk) !is ErrorState) deletedTalkId.value = talk.talkId
        }
        else -> {}
    }
}

/** The swipe: the talk leaves the playlist (the stored talk stays). */
fun PlaylistDetailViewModel.onRemoveTalk(position: Int) {
    val row = talkListState.value?.getOrNull(position) ?: return
    viewModelScope.launch {
        database.getPlaylistTalkDao().delete(PlaylistItem(playlistId, row.talk.talkId, row.order))
        message.value = "Removed ${row.talk.talkTitle}"
    }
}
