// Stands in for the compiler's data-class hash helper: folds a string's hash into a running hash.
package androidx.fragment.app;

public final class q0_2 {
    private q0_2() {
    }

    /** Returns (hash + text.hashCode()) * multiplier. */
    public static int a(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }
}
