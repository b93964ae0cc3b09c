/*
 * Adds a talk to a playlist and reports the outcome through the message LiveData.
 * addTalkToPlaylist starts a coroutine that loads the playlist, saves the talk through the
 * TalkSaver, and then calls insertTalkIntoPlaylist. That method skips duplicates, and otherwise
 * stores a PlaylistItem placed after the current highest order. The success message takes its
 * title from selectedTalk, not from the talk passed in. The nested factory builds the view model
 * from the database and the saver.
 */
package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.db.entity.PlaylistItem
import app.db.entity.Playlist
import app.offline.TalkSaver
import app.talks.ui.DailyTalkWrapper
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import kotlinx.coroutines.launch

class TalnoRelViewPagerViewModel(
    private val db: AppDatabase,
    private val talnorelDBRepository: TalkSaver,
) : ViewModel() {
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage
    var selectedTalk: DailyTalkWrapper? = null

    fun addTalkToPlaylist(
        playlistId: Long,
        talk: DailyTalkWrapper,
    ) {
        viewModelScope.launch {
            // The playlist's entity supplies the playlist id and title.
            val playlist = db.getPlaylistDao().getPlaylistById(playlistId)
            // The talk is saved before the duplicate check, so it is saved even when the playlist
            // already holds it.
            talnorelDBRepository.save(talk.talk)
            insertTalkIntoPlaylist(talk.talk.talkId, playlist)
        }
    }

    private suspend fun insertTalkIntoPlaylist(
        talkId: String,
        playlist: Playlist,
    ) {
        val existingTalk = db.getPlaylistTalkDao().getPlaylistTalk(playlist.id, talkId)

        // A talk that is already in the playlist only produces a message, and nothing is inserted.
        if (existingTalk != null) {
            mutableMessage.postValue("Talk already existed in playlist ${playlist.title}")
            return
        }

        val newTalkOrder = getNewTalkOrder(playlist)

        db.getPlaylistTalkDao()
            .insertTalks(arrayOf(
                PlaylistItem(
                    playlistId = playlist.id,
                    talkId = talkId,
                    order = newTalkOrder,
                )),
            )

        // If selectedTalk is null, the message shows an empty title.
        val titleOfTalk = selectedTalk?.talk?.talkTitle ?: ""
        mutableMessage.postValue("Successfully added $titleOfTalk to ${playlist.title}")
    }

    /**
     * Sorts the items by order and adds one to the largest. For orders 1, 3, 2 the result is 4,
     * and an empty playlist gets 1.
     */
    private suspend fun getNewTalkOrder(playlist: Playlist): Int {
        val talks = db.getPlaylistTalkDao().getTalksForPlaylist(playlist.id)

        if (talks.isEmpty()) {
            return 1
        }

        val last = talks.sortedWith(TalkOrderComparator()).last()
        return last.order + 1
    }

    class TalkOrderComparator : Comparator<PlaylistItem> {
        override fun compare(
            first: PlaylistItem,
            second: PlaylistItem,
        ): Int = first.order.compareTo(second.order)
    }

    class TalnoRelViewModelFactory(
        private val db: AppDatabase, private val repository: TalkSaver
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TalnoRelViewPagerViewModel(db, repository) as T
    }
}
