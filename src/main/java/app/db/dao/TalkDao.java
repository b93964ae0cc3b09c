package app.db.dao;

import app.db.entity.TalkDownloadInfo;

public interface TalkDao {
    Object insertAll(TalkDownloadInfo[] talkDownloadInfoArr, g9.d_2<? super d9.i_2> continuation);

    Object update(TalkDownloadInfo talkDownloadInfo, g9.d_2<? super d9.i_2> continuation);

    Object delete(TalkDownloadInfo talkDownloadInfo, g9.d_2<? super d9.i_2> continuation);

    /**
     * Completes with null when no row matches, including when talkId is null.
     */
    Object getById(String talkId, g9.d_2<? super TalkDownloadInfo> continuation);
}
