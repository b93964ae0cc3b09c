// Stands in for kotlin.jvm.functions.Function1 (a callback of one argument), which it extends.
package callbacks;

import core.Callback;
import kotlin.jvm.functions.Function1;

public interface ClickCallback<P, R> extends Function1<P, R>, Callback {
}
