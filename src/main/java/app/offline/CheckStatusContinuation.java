package app.offline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    f = "OfflineRepositoryImpl.kt",
    l = {97, 98},
    m = "checkAndUpdateDownloadStatus",
    c = "com.elrovex.dhammatalksmobile.repositories.OfflineRepositoryImpl")
public final class CheckStatusContinuation extends ContinuationImpl {
    public Object talkId;
    public Object result;
    public int label;
    public final OfflineTalkRepository repository;

    public CheckStatusContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super CheckStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resumed, the frame runs checkAndUpdateDownloadStatus for its talk id and hands its result
        // on to its caller. result holds the value it resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkAndUpdateDownloadStatus((String) this.talkId, getCompletion());
    }
}
