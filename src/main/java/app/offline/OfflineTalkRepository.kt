package app.offline

import app.db.entity.TalkDownloadInfo
import app.errors.TalkNotDownloadedException
import app.talks.ui.DailyTalkInternal
import app.talks.ui.ErrorState
import app.talks.ui.Result
import app.talks.ui.Success
import app.update.UpdateTracker
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import kotlin.jvm.internal.DefaultConstructorMarker
import errors.DownloadException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import status.DownloadStatus
import java.util.UUID

class OfflineTalkRepository(
    private val dispatcher: CoroutineDispatcher,
    private val fileStorage: FileStorage,
    private val remoteSource: TalkSaver,
    private val database: AppDatabase,
) : TalkDownloader {
    private val talkDownloadDao = database.getTalkDownloadDao()
    private val playlistTalkDao = database.getPlaylistTalkDao()
    private val savedTalkDao = database.getSavedTalkDao()

    override fun filePath(fileName: String) = fileStorage.resolvePath(fileName)

    /**
     * Runs the whole download on the dispatcher, so the blocking HTTP call and file write stay off
     * the caller's thread; failures come back as ErrorState rather than being thrown.
     */
    override suspend fun download(talk: DailyTalkInternal): Result<Unit> = withContext(dispatcher) {
        val savedInfo = talkDownloadDao.getById(talk.talkId)

        // When the check refuses, it returns before any row is written or any id is tracked.
        if (!DownloadStatus.canDownload(savedInfo, talk.talkId)) return@withContext ErrorState(DownloadException(null as DefaultConstructorMarker?))

        // A talk that already has a row keeps its stored file name, so a retry writes to the same
        // file; a first download gets a new random .mp3 name.
        val fileName = savedInfo?.fileName ?: "${UUID.randomUUID()}.mp3"

        // The row must exist with status 0 before the request starts, because the success and
        // failure paths below update that row by id.
        markAsDownloading(savedInfo, talk, fileName)

        try {
            val request = Request.Builder().url(talk.streamingLink).build()
            // execute() blocks until the response headers arrive.
            val response = OkHttpClient().newCall(request).execute()

            response.use { response ->
                val stream = response.body?.byteStream()

                // A response without a body counts as a failed download, so the row is set to
                // status 2.
                if (stream == null) {
                    markAsCancelled(talk.talkId)
                    return@withContext ErrorState(DownloadException(null as DefaultConstructorMarker?))
                }

                fileStorage.writeStream(stream, fileName)
                stream.close()
                // Rereads the row by id after the file is written and sets it to status 1.
                checkAndUpdateDownloadStatus(talk.talkId)
                Success(Unit)
            }
        } catch (exception: Exception) {
            // Any exception from the request or the write sets the row to status 2 and is
            // returned, not rethrown.
            markAsCancelled(talk.talkId)
            ErrorState(exception)
        } finally {
            // Runs on every exit from the try, including the null-body return, so the id added in
            // markAsDownloading is always removed.
            UpdateTracker.removeUpdated(talk.talkId)
        }
    }

    // Marks the stored download as finished (status 1)
    suspend fun checkAndUpdateDownloadStatus(talkId: String) {
        val downloadInfo = talkDownloadDao.getById(talkId)
        if (downloadInfo != null) {
            talkDownloadDao.update(downloadInfo.copy(status = 1))
        }
    }

    // Marks the stored download as failed (status 2)
    suspend fun markAsCancelled(talkId: String) {
        val downloadInfo = talkDownloadDao.getById(talkId)
        if (downloadInfo != null) {
            talkDownloadDao.update(downloadInfo.copy(status = 2))
        }
        UpdateTracker.removeUpdated(talkId)
    }

    suspend fun markAsDownloading(
        savedInfo: TalkDownloadInfo?,
        talk: DailyTalkInternal,
        fileName: String,
    ) {
        // An existing row is reset to status 0; a new row is inserted with status 0, and the talk
        // is saved through remoteSource only in that first-time branch.
        if (savedInfo != null) talkDownloadDao.update(savedInfo.copy(status = 0))
        else {
            talkDownloadDao.insertAll(arrayOf(
                TalkDownloadInfo(
                    talk.talkId,
                    0,
                    fileName
                )
            ))
            remoteSource.save(talk)
        }
        // This id stays tracked until download's finally block removes it.
        UpdateTracker.updatedTalkIds.add(talk.talkId)
    }

    override suspend fun cancelDownload(talk: DailyTalkInternal): Result<Unit> {
        // A talk with no download row gives TalkNotDownloadedException.
        val downloadInfo = talkDownloadDao.getById(talk.talkId) ?: return ErrorState(TalkNotDownloadedException(0))

        return try {
            // The file is deleted before the row, so if the file delete throws, the row is kept
            // and the error is returned.
            fileStorage.delete(downloadInfo.fileName)
            database.getTalkDownloadDao().delete(downloadInfo)

            deleteTalkIfUnreferenced(downloadInfo.talkId)

            Success(Unit)
        } catch (exception: Exception) {
            ErrorState(exception)
        }
    }

    /**
     * The saved-talk record is removed only when no playlist entry references the talk; a missing
     * record is skipped.
     */
    private suspend fun deleteTalkIfUnreferenced(talkId: String) {
        val playlistTalks = playlistTalkDao.getPlaylistsForTalk(talkId)
        if (playlistTalks.isNotEmpty()) return

        val savedTalk = savedTalkDao.getTalkById(talkId)
        if (savedTalk != null) {
            savedTalkDao.delete(savedTalk)
        }
    }
}
