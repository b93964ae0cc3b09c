// Stands in for kotlin.Unit: the one value that functions without a result return.
package d9;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
