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
    public Object statusA;
    public Object statusB;
    public int labelBits;
    public final OfflineTalkRepository repository;

    public CheckStatusContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super CheckStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.statusB = obj;
        // Resumed, the frame runs deleteTalkById for the talk id in statusA and hands its result
        // on to its caller. statusB holds the value it resumed with.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.deleteTalkById((String) this.statusA, getCompletion());
    }
}
