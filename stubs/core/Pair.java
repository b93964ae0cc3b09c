// Stands in for kotlin.Pair under another name; it is the same pair as d9.e_2.
package core;

import d9.e_2;

public final class Pair<A, B> extends e_2<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
