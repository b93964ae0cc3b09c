// Stands in for media3's MediaUtils.intersect: the commands both sets hold.
package b4;

import java.util.HashSet;
import java.util.Set;

import f2.c0_2;

public final class j2_2 {
    private j2_2() {
    }

    public static c0_2.b_2 y(c0_2.b_2 first, c0_2.b_2 second) {
        Set<Integer> both = new HashSet<>(first.a);
        both.retainAll(second.a);
        return new c0_2.b_2(both);
    }
}
