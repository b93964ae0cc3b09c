/*
 * Failure form of Result, carrying a throwable that the constructor requires to be non-null.
 */
package app.talks.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState<T> extends Result<T> {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super(null);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }
}
