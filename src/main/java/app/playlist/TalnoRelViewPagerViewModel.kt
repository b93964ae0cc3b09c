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
        talkId: Long,
        talk: DailyTalkWrapper,
    ) {
        viewModelScope.launch {
            // talkId names a playlist here; its entity supplies the playlist id and title.
            val talkEntity = db.getPlaylistDao().getPlaylistById(talkId)
            // The talk is saved before it is linked, so the playlist item points at a stored talk.
            talnorelDBRepository.save(talk.talk)
            insertTalkIntoPlaylist(talk.talk.talkId, talkEntity)
        }
    }

    private suspend fun insertTalkIntoPlaylist(
        talkId: String,
        talk: Playlist,
    ) {
        val existingTalk = db.getPlaylistTalkDao().getPlaylistTalk(talk.id, talkId)

        // A talk already in this playlist is never added twice; only the message is posted.
        if (existingTalk != null) {
            mutableMessage.postValue("Talk already existed in playlist ${talk.title}")
            return
        }

        val newTalkOrder = getNewTalkOrder(talk)

        db.getPlaylistTalkDao()
            .insertTalks(arrayOf(
                PlaylistItem(
                    playlistId = talk.id,
                    talkId = talkId,
                    order = newTalkOrder,
                )),
            )

        // The title comes from selectedTalk, not the added talk, and is empty when nothing is
        // selected.
        val titleOfTalk = selectedTalk?.talk?.talkTitle ?: ""
        mutableMessage.postValue("Successfully added $titleOfTalk to ${talk.title}")
    }

    /**
     * The new order is one past the highest existing order, e.g. orders 1, 2, 5 give 6. An empty
     * playlist starts at 1.
     */
    private suspend fun getNewTalkOrder(talk: Playlist): Int {
        val talks = db.getPlaylistTalkDao().getTalksForPlaylist(talk.id)

        if (talks.isEmpty()) {
            return 1
        }

        val last = talks.sortedWith(TalkOrderComparator()).last()
        return last.order + 1
    }

    class TalkOrderComparator : Comparator<PlaylistItem> {
        override fun compare(
            p0: PlaylistItem,
            p1: PlaylistItem,
        ): Int = p0.order.compareTo(p1.order)
    }

    class TalnoRelViewModelFactory(
        private val db: AppDatabase, private val repository: TalkSaver
    ) : ViewModelProvider.Factory {
        /**
         * Every request gets this view model, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TalnoRelViewPagerViewModel(db, repository) as T
    }
}
