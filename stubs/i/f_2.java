// Stands in for the compiler's string-concatenation helper: the two parts joined.
package i;

public final class f_2 {
    private f_2() {
    }

    public static String b(String start, Object end) {
        return start + end;
    }
}
