package app.offline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    f = "OfflineRepositoryImpl.kt",
    l = {115, 122, 124},
    m = "markAsDownloading",
    c = "com.elrovex.dhammatalksmobile.repositories.OfflineRepositoryImpl")
public final class MarkDownloadingContinuation extends ContinuationImpl {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public int labelBits;
    public final OfflineTalkRepository repository;

    public MarkDownloadingContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super MarkDownloadingContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.stateC = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Resumed with the file name, the frame runs recordDownloadedTalk for the saved record in
        // stateA and the talk in stateB, and hands its result on to its caller.
        return this.repository.recordDownloadedTalk((app.db.entity.TalkDownloadInfo) this.stateA,
                (app.talks.ui.DailyTalkInternal) this.stateB, (String) this.stateC, getCompletion());
    }
}
