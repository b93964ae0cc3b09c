// Stands in for Room's EntityDeletionOrUpdateAdapter: binds one entity into the delete or update
// statement and runs it.
package k4;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class l_2<T> extends SharedStatement {
    public l_2(u_2 database) {
        super(database);
    }

    /** Binds the entity's values. */
    public abstract void e(SupportSQLiteStatement statement, T entity);

    /** handle: the number of rows changed. */
    public final int f(T entity) {
        SupportSQLiteStatement statement = a();
        try {
            e(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            d(statement);
        }
    }
}
