// Stands in for the compiler's string-template helper: a StringBuilder started with the given text.
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
