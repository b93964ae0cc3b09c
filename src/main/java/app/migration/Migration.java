/*
 * Holds a pair of schema versions and requires subclasses to implement migrate, which alters the
 * given database between them.
 */
package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int start, int end) {
        this.startVersion = start;
        this.endVersion = end;
    }

    public abstract void migrate(SupportSQLiteDatabase db);
}
