// Stands in for kotlin.jvm.functions.Function1 (a callback of one argument).
package callbacks;

import core.Callback;

public interface ClickCallback<P, R> extends Callback {
    R invoke(P p);
}
