/*
 * Saves a talk to the local database through the saved-talk DAO, inserting it only when no row
 * with that talk id exists yet, so repeated saves keep one copy.
 */
package app.offline

import app.db.entity.SavedTalk
import app.talks.ui.DailyTalkInternal
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import com.elrovex.dhammatalksmobile.mapper.TalkMapper

class DbTalkRepository(private val db: AppDatabase) : TalkSaver {

    private val mapper = TalkMapper()

    override suspend fun save(talkToAdd: DailyTalkInternal) {
        val queuedTalk: SavedTalk? = db.savedTalkDao.getTalkById(talkToAdd.talkId)
        if (queuedTalk == null) {
            //not already in database
            val itemToAdd = mapper.toSavedTalk(talkToAdd)
            // insertAll takes an array, so the single talk is wrapped in a one-element array.
            db.savedTalkDao.insertAll(arrayOf(itemToAdd))
        }

    }
}
