// Stands in for the compiler's string-template helper: a StringBuilder started with the given text.
package a0;

public final class k_2 {
    private k_2() {
    }

    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }
}
