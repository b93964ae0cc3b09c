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
        // Sets the resume flag in the top bit first, so recordDownloadedTalk picks up at its saved
        // step. stateC holds the incoming result for that step.
        return OfflineTalkRepository.recordDownloadedTalk(this.repository, null, null, null, this);
    }
}
