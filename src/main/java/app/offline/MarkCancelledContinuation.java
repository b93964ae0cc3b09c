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
    public Object talkId;
    public Object stateB;
    public Object result;
    public int label;
    public final OfflineTalkRepository repository;

    public MarkCancelledContinuation(OfflineTalkRepository offlineTalkRepository, Continuation<? super MarkCancelledContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = offlineTalkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumed, the frame runs markAsCancelled for its talk id and hands its result on to its
        // caller. result carries the value delivered on resume.
        return this.repository.markAsCancelled((String) this.talkId, getCompletion());
    }
}
