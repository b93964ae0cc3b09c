// Stands in for Room's RoomOpenHelper: the open callback that creates a fresh database, migrates an
// older one and checks its schema, and keeps the schema's identity hash in room_master_table.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.migration.Migration;

import java.util.List;

/**
 * Creates, migrates and checks the database much as Room's RoomOpenHelper does, but with less.
 * onCreate writes no identity hash, where Room writes it; here the first onOpen finds no
 * room_master_table, then validates and writes the hash. A missing migration path always throws,
 * where Room may instead drop and recreate all tables. Room's Delegate onCreate, onOpen,
 * onPreMigrate and onPostMigrate calls are never made.
 */
public final class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        validate(db, "Created database has an invalid schema: ");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<Migration> migrations = configuration.migrationContainer.findMigrationPath(oldVersion, newVersion);
        if (migrations == null) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        for (Migration migration : migrations) {
            migration.migrate(db);
        }
        validate(db, "Migration didn't properly handle: ");
        writeIdentity(db);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String hash = null;
        boolean hasMasterTable;
        try (Cursor c = db.query("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?", new Object[]{"table", "room_master_table"})) {
            hasMasterTable = c.moveToFirst();
        }
        if (hasMasterTable) {
            try (Cursor c = db.query("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", new Object[]{42})) {
                hash = c.moveToFirst() ? c.getString(0) : null;
            }
        }
        if (!hasMasterTable) {
            validate(db, "Pre-packaged database has an invalid schema: ");
            writeIdentity(db);
        } else if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
        }
    }

    private void validate(SupportSQLiteDatabase db, String message) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(message + result.expectedFoundMsg);
        }
    }

    private void writeIdentity(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, identityHash});
    }

    /** The schema's version, its creation and its check. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Checks the schema against the expected one. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static final class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean valid, String expectedFoundMessage) {
            isValid = valid;
            expectedFoundMsg = expectedFoundMessage;
        }
    }
}
