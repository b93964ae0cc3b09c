/*
 * For playback, looks up the talk's download row and builds a command carrying either the local
 * file path or the stream link.
 */
package app.offline

import app.talks.ui.DailyTalkInternal
import app.talks.ui.PlaybackCommand
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import status.DownloadStatus

/** A downloaded talk plays from its file, any other from its stream. */
class TalkSyncRepository(private val downloader: TalkDownloader, private val db: AppDatabase) : FetchResult {
    override suspend fun fetch(talk: DailyTalkInternal): PlaybackCommand {
        val info = db.getTalkDownloadDao().getById(talk.talkId)
        // fileName is read only when isDownloaded says the download finished; otherwise the talk
        // streams.
        val link = if (DownloadStatus.isDownloaded(info)) downloader.filePath(info.fileName) else talk.streamingLink
        return PlaybackCommand(link, talk.talkTitle, talk.collection)
    }
}
