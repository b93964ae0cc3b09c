// Stands in for Room's DatabaseConfiguration: what the application hands the database.
package k4;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.migration.DatabaseCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class j_2 {
    public final Context b;
    public final String c;
    public final RoomDatabase.MigrationContainer d;
    /** Type converters given by the application. */
    public final List<Object> e;
    /** Auto-migration specs given by the application. */
    public final List<DatabaseCallback> f;
    /** Journal mode: 3 is write-ahead logging. */
    public final int g;
    public final Executor h;
    public final Executor i;

    public j_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrations,
            List<DatabaseCallback> callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor,
            Executor transactionExecutor, Object multiInstanceIntent, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade, Object migrationNotRequiredFrom, Object copyFromAssetPath,
            Object copyFromFile, Object copyFromInputStream, List<Object> typeConverters, List<DatabaseCallback> autoMigrationSpecs) {
        b = context;
        c = name;
        d = migrations;
        e = typeConverters == null ? Collections.emptyList() : typeConverters;
        f = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
        g = journalMode;
        h = queryExecutor;
        i = transactionExecutor;
    }
}
