// Stands in for kotlin.jvm.functions.Function0 (a function of no argument), which it extends.
package n9;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R f();

    @Override
    default R invoke() {
        return f();
    }
}
