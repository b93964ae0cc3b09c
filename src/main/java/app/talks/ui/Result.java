package app.talks.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subclasses call the marker constructor with null.
 */
public abstract class Result<T> {
    public Result(DefaultConstructorMarker marker) {
        super();
    }

    public Result() {
    }

    /** Kotlin callers write Result.Success(x) and Result.ErrorState(e) for the two forms. */
    public static <T> Result<T> Success(T value) {
        return new Success<>(value);
    }

    public static <T> Result<T> ErrorState(Throwable throwable) {
        return new ErrorState<>(throwable);
    }
}
