// Stands in for Room's StringUtil: the "?" placeholders of an IN list.
package ga;

public final class b_2 {
    private b_2() {
    }

    /** Appends count placeholders separated by commas. */
    public static void b(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
