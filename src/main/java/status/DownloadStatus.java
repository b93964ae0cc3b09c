package status;

import app.db.entity.TalkDownloadInfo;
import app.update.UpdateTracker;

/** A row's download marks from its record: status 0 downloading, 1 downloaded, 2 failed. */
public final class DownloadStatus {
    private DownloadStatus() {
    }

    /** No record, a failed one, or one left downloading by an earlier run (no download of it running here). */
    public static boolean canDownload(TalkDownloadInfo info, String talkId) {
        return info == null || info.status == 2 || (info.status == 0 && !UpdateTracker.updatedTalkIds.contains(talkId));
    }

    public static boolean isDownloading(TalkDownloadInfo info) {
        return info != null && info.status == 0;
    }

    public static boolean isDownloaded(TalkDownloadInfo info) {
        return info != null && info.status == 1;
    }
}
