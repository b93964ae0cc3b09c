// Stands in for Room's SQLiteCopyOpenHelper (an open helper that copies a prepackaged database
// first), which takes the configuration. This app ships no prepackaged database.
package androidx.room;

public class SQLiteCopyOpenHelper {
    public DatabaseConfiguration databaseConfiguration;
}
