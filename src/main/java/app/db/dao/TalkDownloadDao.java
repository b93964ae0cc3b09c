/*
 * Declares the download-record operations as Room suspend calls, each taking a Continuation: batch
 * insert, update, delete, and lookup of one record by talk id.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import app.db.entity.TalkDownloadInfo;

public interface TalkDownloadDao {
    Object insertAll(TalkDownloadInfo[] downloads, Continuation<? super Unit> continuation);

    Object update(TalkDownloadInfo download, Continuation<? super Unit> continuation);

    Object delete(TalkDownloadInfo download, Continuation<? super Unit> continuation);

    Object getById(String talkId, Continuation<? super TalkDownloadInfo> continuation);
}
