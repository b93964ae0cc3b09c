// Stands in for kotlin.jvm.functions.Function2 (a function of two arguments); it is callbacks.ItemActionCallback too.
package n9;

import callbacks.ItemActionCallback;

public interface p_2<P1, P2, R> extends ItemActionCallback<P1, P2, R> {
    R m(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return m(p1, p2);
    }
}
