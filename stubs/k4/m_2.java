// Stands in for Room's EntityInsertionAdapter: binds each entity into the insert statement and runs it.
package k4;

public abstract class m_2<T> extends SharedStatement {
    public m_2(u_2 database) {
        super(database);
    }

    /** Binds the entity's values. */
    public abstract void e(o4.e_2 statement, T entity);

    /** insert */
    public final void f(T[] entities) {
        o4.e_2 statement = a();
        try {
            for (T entity : entities) {
                e(statement, entity);
                statement.s0();
            }
        } finally {
            d(statement);
        }
    }
}
