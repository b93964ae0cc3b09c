// Stands in for kotlin.jvm.functions.Function1 (a function of one argument), which it extends.
package n9;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R d(P p);

    @Override
    default R invoke(P p) {
        return d(p);
    }
}
