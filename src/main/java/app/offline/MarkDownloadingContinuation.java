/*
 * Holds the suspended state of markAsDownloading: the saved download record, the talk, the value
 * it resumes with, and the label word that records the step.
 */
package app.offline;

import app.db.entity.TalkDownloadInfo;
import app.talks.ui.DailyTalkInternal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    f = "OfflineRepositoryImpl.kt",
    l = {115, 122, 124},
    m = "markAsDownloading",
    c = "com.elrovex.dhammatalksmobile.repositories.OfflineRepositoryImpl")
public final class MarkDownloadingContinuation extends ContinuationImpl {
    // invokeSuspend casts these on resume, so savedInfo must hold a TalkDownloadInfo and talk a
    // DailyTalkInternal by then, and the resume value must be a String.
    public Object savedInfo;
    public Object talk;
    public Object fileName;
    public int label;
    public final OfflineTalkRepository repository;

    public MarkDownloadingContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super MarkDownloadingContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override
    public final Object invokeSuspend(Object fileName) {
        this.fileName = fileName;
        // Setting the sign bit of label follows the Kotlin continuation convention for marking
        // this frame as resumed, while the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        // Resumed with the file name, the frame runs markAsDownloading for its saved record and
        // talk, and hands its result on to its caller.
        return this.repository.markAsDownloading((TalkDownloadInfo) this.savedInfo,
                (DailyTalkInternal) this.talk, (String) this.fileName, getCompletion());
    }
}
