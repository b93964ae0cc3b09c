package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface AutoMigrationSpec {
    /**
     * Empty default, so implementers override onPostMigrate only when they need it.
     */
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
