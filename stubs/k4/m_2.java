// Stands in for Room's EntityInsertionAdapter: binds each entity into the insert statement and runs it.
package k4;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class m_2<T> extends SharedStatement {
    public m_2(u_2 database) {
        super(database);
    }

    /** Binds the entity's values. */
    public abstract void e(SupportSQLiteStatement statement, T entity);

    /** insert */
    public final void f(T[] entities) {
        SupportSQLiteStatement statement = a();
        try {
            for (T entity : entities) {
                e(statement, entity);
                statement.executeInsert();
            }
        } finally {
            d(statement);
        }
    }
}
