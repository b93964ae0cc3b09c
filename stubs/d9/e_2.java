// Stands in for kotlin.Pair (two values); androidx.activity.j_2 turns it into a real one.
package d9;

public class e_2<A, B> {
    public final A a;
    public final B b;

    public e_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
