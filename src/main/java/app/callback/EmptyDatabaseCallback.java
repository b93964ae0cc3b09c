package app.callback;

import app.migration.DatabaseCallback;

/**
 * Declares nothing, so every Callback method keeps its default body.
 */
public final class EmptyDatabaseCallback implements DatabaseCallback {
}
