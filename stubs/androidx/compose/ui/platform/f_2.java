// Stands in for several kotlin/kotlinx helpers under one name: launch with default arguments (C),
// SupervisorJob (d), ArraysKt.asList (E) and the index-overflow error of indexed loops (M).
package androidx.compose.ui.platform;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class f_2 {
    private f_2() {
    }

    /** Launches block in scope; bit 1 of mask gives context its default (none), bit 2 gives start its default. */
    public static Job C(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object unused) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /** A supervisor job; bit 1 of mask gives parent its default (none). */
    public static CompletableJob d(Job parent, int mask) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }

    public static <T> List<T> E(T[] items) {
        return ArraysKt.asList(items);
    }

    public static void M() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
