package app.talks.ui;

import checks.Checks;

/**
 * Failure variant of Result; throwable must be supplied.
 */
public final class ErrorState<T> extends Result<T> {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super(null);
        Checks.checkParameter(throwable, "throwable");
        this.throwable = throwable;
    }
}
