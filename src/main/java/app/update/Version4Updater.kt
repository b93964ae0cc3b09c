package app.update

import com.elrovex.dhammatalksmobile.mapper.TalkMapper
import app.offline.RemoteTalkRepository
import app.db.entity.SavedTalk
import app.db.entity.PlaylistItem
import app.talks.ui.DailyTalkInternal
import app.talks.ui.ErrorState
import app.talks.ui.Result
import app.talks.ui.Success
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest
import kotlinx.coroutines.flow.first

class Version4Updater(
    val db: AppDatabase,
    val remote: RemoteTalkRepository,
) {
    private val converter: TalkMapper = TalkMapper()

    suspend fun hasPlaylistWithVersion3Ids(): Boolean {
        return db.getPlaylistTalkDao().getAllTalks().any {
            it.talkId.startsWith("https://")
        }
    }


    suspend fun hasTalkWithVersion3Id(): Boolean {
        return db.getSavedTalkDao().getAllFlow().first().any {
            it.talkId.startsWith("https://")
        }
    }

    suspend fun needVersion4Update(): Boolean {
        return (hasTalkWithVersion3Id() || hasPlaylistWithVersion3Ids())
    }

    suspend fun replaceIdInPlaylist(
        savedTalk: SavedTalk,
        talk: DailyTalkInternal
    ) {
        val oldId = savedTalk.talkId
        val newId = talk.talkId
        val playlistTalkDao = db.getPlaylistTalkDao()
        // Each playlist row is deleted and reinserted with the same playlistId and order but the
        // new talk id, so positions in playlists are kept.
        val playlistTalks = playlistTalkDao.getPlaylistsForTalk(oldId)
        playlistTalks.forEach {
            playlistTalkDao.delete(it)
            playlistTalkDao.insertTalks(arrayOf(
                PlaylistItem(it.playlistId, newId, it.order)
            ))
        }
    }

    suspend fun replaceTalk(
        savedTalk: SavedTalk,
        talk: DailyTalkInternal
    ) {
        val savedTalkDao = db.getSavedTalkDao()
        // Delete comes before insert, so the old link-keyed row is gone before the converted talk
        // is stored.
        savedTalkDao.delete(savedTalk)
        savedTalkDao.insertAll(arrayOf(
            converter.toSavedTalk(talk)
        ))
    }

    suspend fun update(): Result<Unit> {
        val savedTalks = db.getSavedTalkDao().getAllFlow().first()
        val talksToUpdate = savedTalks.filter {
            it.talkId.startsWith("https://")
        }.map {
            it.talkId
        }

        // Nothing to migrate means success without any remote call.
        if (talksToUpdate.isEmpty()) {
            return Success(Unit)
        }

        val request = FindByLinksRequest(talksToUpdate)
        val result = remote.findTalksByLinks(request)

        // A remote failure is returned as a new ErrorState carrying the same throwable, and the
        // database is left untouched.
        if (result is ErrorState) {
            return ErrorState(result.throwable)
        }

        return updateDatabase(result, savedTalks)
    }

    suspend fun updateDatabase(
        result: Result<List<DailyTalkInternal?>>,
        savedTalks: List<SavedTalk>,
    ): Result<Unit> {
        var finalResult: Result<Unit> = Success(Unit)
        if (result is Success) {
            result.value?.filterNotNull()?.forEach { talk ->
                val oldTalk = savedTalks.firstOrNull {
                    it.talkId == talk.streamingLink
                }

                // Returned talks with no matching saved talk are skipped.
                if (oldTalk == null) {
                    return@forEach
                }

                // Each talk gets its own transaction, so its saved row and playlist rows change
                // together or, on an exception, not at all.
                db.beginTransaction()
                try {
                    replaceTalk(oldTalk, talk)
                    replaceIdInPlaylist(oldTalk, talk)
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    // A failure does not stop later talks, and only the last error is kept in the
                    // result.
                    finalResult = ErrorState(e)
                } finally {
                    db.endTransaction()
                }
            }
        }

        return finalResult
    }

}
