// Stands in for the inlined copy of the download-status rule that OfflineTalkRepository calls: hands on to DownloadStatus.canDownload.
package c4;

import app.db.entity.TalkDownloadInfo;
import status.DownloadStatus;

public final class n {
    private n() {
    }

    public static boolean s(TalkDownloadInfo info, String talkId) {
        return DownloadStatus.canDownload(info, talkId);
    }
}
