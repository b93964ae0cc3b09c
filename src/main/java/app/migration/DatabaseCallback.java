package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface DatabaseCallback {
    /**
     * Empty default, so implementers override onCreate only when they need it.
     */
    default void onCreate(SupportSQLiteDatabase db) {
    }
}
