/*
 * Success form of Result, holding a value that may be null.
 */
package app.talks.ui;

public final class Success<T> extends Result<T> {
    public final T value;

    public Success(T value) {
        super(null);
        this.value = value;
    }
}
