package app.db.dao;

import kotlin.coroutines.Continuation;

import app.db.entity.TalkDownloadInfo;

public interface TalkDao {
    Object insertAll(TalkDownloadInfo[] talkDownloadInfoArr, Continuation<? super d9.i_2> continuation);

    Object update(TalkDownloadInfo talkDownloadInfo, Continuation<? super d9.i_2> continuation);

    Object delete(TalkDownloadInfo talkDownloadInfo, Continuation<? super d9.i_2> continuation);

    /**
     * Completes with null when no row matches, including when talkId is null.
     */
    Object getById(String talkId, Continuation<? super TalkDownloadInfo> continuation);
}
