package app.talks.ui;

import marker.ConstructorMarker;

/**
 * Subclasses call the marker constructor with null.
 */
public abstract class Result<T> {
    public Result(ConstructorMarker marker) {
        super();
    }

    public Result() {
    }
}
