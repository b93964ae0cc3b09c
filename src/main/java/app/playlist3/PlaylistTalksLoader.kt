/*
 * Reads the playlist's order rows and the view model's current download list, joins both to the
 * stored talks by talk id, and sets the sorted rows on the state LiveData.
 */
package app.playlist3

import androidx.lifecycle.MediatorLiveData
import app.db.entity.PlaylistWithTalks
import app.talks.ui.TalkInPlaylistUI
import kotlinx.coroutines.CoroutineScope
import status.DownloadStatus

/** Turns a playlist's stored talks into its rows, in their playlist order, with their download marks. */
class PlaylistTalksLoader(
    private val viewModel: PlaylistDetailViewModel,
    private val playlist: PlaylistWithTalks,
    private val state: MediatorLiveData<List<TalkInPlaylistUI>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A talk missing from the order rows gets order 0.
        val orders = viewModel.database.getPlaylistTalkDao().getTalksForPlaylist(viewModel.playlistId).associate { it.talkId to it.order }
        // Keyed by talk id, so a talk without a download maps to null; on duplicate ids associate
        // keeps the last.
        val downloads = viewModel.talksWithDownloads.value.orEmpty().associate { it.talk?.talkId to it.downloadInfo }
        // setValue needs the main thread; sortedBy is stable, so equal orders keep the stored talk
        // order.
        state.value = playlist.talks.map { talk ->
            val info = downloads[talk.talkId]
            TalkInPlaylistUI(
                orders[talk.talkId] ?: 0, viewModel.mapper.toDailyTalk(talk),
                DownloadStatus.canDownload(info, talk.talkId), DownloadStatus.isDownloading(info), DownloadStatus.isDownloaded(info),
            )
        }.sortedBy { it.order }
    }

    companion object {
        /** The playlist's name, the detail's title. */
        @JvmField
        val NAME: (PlaylistWithTalks) -> String = { it.playlist?.title ?: "" }
    }
}
