package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import app.db.entity.DownloadEntity;
import app.db.model.TalkWithDownloadInfo;

/**
 * DownloadEntity rows live in the Talk table. getTalksWithDownloadInfo returns LiveData; the
 * Object-returning methods take a continuation last.
 */
public interface SavedTalkDao {
    Flow<List<DownloadEntity>> getAllFlow();

    Object getDownloadedByYear(int year, Continuation<? super List<DownloadEntity>> continuation);

    Object insertAll(DownloadEntity[] talks, Continuation<? super Unit> continuation);

    Object delete(DownloadEntity talk, Continuation<? super Unit> continuation);

    Object getTalkById(String id, Continuation<? super DownloadEntity> continuation);

    LiveData<List<TalkWithDownloadInfo>> getTalksWithDownloadInfo();
}
