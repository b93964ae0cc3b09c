// Stands in for kotlin.jvm.functions.Function2 (a callback of an action and a position).
package callbacks;

import core.Callback;

public interface ItemActionCallback<A, P, R> extends Callback {
    R invoke(A action, P position);
}
