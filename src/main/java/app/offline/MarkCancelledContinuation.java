package app.offline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    f = "OfflineRepositoryImpl.kt",
    l = {130, 131},
    m = "markAsCancelled",
    c = "com.elrovex.dhammatalksmobile.repositories.OfflineRepositoryImpl")
public final class MarkCancelledContinuation extends ContinuationImpl {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public int labelBits;
    public final OfflineTalkRepository repository;

    public MarkCancelledContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super MarkCancelledContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.stateC = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Resumed, the frame runs deleteDownloadedTalk for the talk id in stateA and hands its
        // result on to its caller. stateC carries the result delivered on resume.
        return this.repository.deleteDownloadedTalk((String) this.stateA, getCompletion());
    }
}
