// Stands in for kotlin.jvm.functions.Function2 (a callback of an action and a position), which it extends.
package callbacks;

import core.Callback;
import kotlin.jvm.functions.Function2;

public interface ItemActionCallback<A, P, R> extends Function2<A, P, R>, Callback {
}
