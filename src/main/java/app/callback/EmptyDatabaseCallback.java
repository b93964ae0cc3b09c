package app.callback;

/**
 * Declares nothing, so every Callback method keeps its default body.
 */
public final class EmptyDatabaseCallback implements Callback {
}
