package app.migration;

public interface DatabaseCallback {
    /**
     * Empty default, so implementers override onCreate only when they need it.
     */
    default void onCreate(o4.a_2 db) {
    }
}
