// Stands in for the compiler's data-class hash helper (no library class serves): folds a string's hash into a running hash.
package core;

public final class DataClassHash {
    private DataClassHash() {
    }

    /** Returns (hash + text.hashCode()) * multiplier. */
    public static int fold(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }
}
