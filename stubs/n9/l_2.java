// Stands in for kotlin.jvm.functions.Function1 (a function of one argument); it is callbacks.ClickCallback too.
package n9;

import callbacks.ClickCallback;

public interface l_2<P, R> extends ClickCallback<P, R> {
    R d(P p);

    @Override
    default R invoke(P p) {
        return d(p);
    }
}
