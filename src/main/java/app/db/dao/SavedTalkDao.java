package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import app.db.entity.SavedTalk;
import app.db.model.TalkWithDownloadInfo;

/**
 * SavedTalk rows live in the Talk table. getTalksWithDownloadInfo returns LiveData; the
 * Object-returning methods take a continuation last.
 */
public interface SavedTalkDao {
    Flow<List<SavedTalk>> getAllFlow();

    Object getDownloadedByYear(int year, Continuation<? super List<SavedTalk>> continuation);

    Object insertAll(SavedTalk[] talks, Continuation<? super Unit> continuation);

    Object delete(SavedTalk talk, Continuation<? super Unit> continuation);

    Object getTalkById(String id, Continuation<? super SavedTalk> continuation);

    LiveData<List<TalkWithDownloadInfo>> getTalksWithDownloadInfo();
}
