// Stands in for Room's DatabaseConfiguration: what the application hands the database.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.migration.AutoMigrationSpec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    /** Type converters given by the application. */
    public final List<Object> typeConverters;
    /** Auto-migration specs given by the application. */
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    /** Journal mode: 3 is write-ahead logging. */
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    /**
     * This stub keeps only the context, name, migrations, journal mode, executors, converters and
     * specs, and drops the other arguments, each of which Room stores as a field.
     */
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer,
            List<RoomDatabase.Callback> callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor,
            Executor transactionExecutor, Object multiInstanceIntent, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade, Object migrationNotRequiredFrom, Object copyFromAssetPath,
            Object copyFromFile, Object copyFromInputStream, List<Object> typeConverters, List<AutoMigrationSpec> autoMigrationSpecs) {
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
    }
}
