// Stands in for kotlin.coroutines.CoroutineContext, which it extends.
package g9;

import kotlin.coroutines.CoroutineContext;

public interface f_2 extends CoroutineContext {
}
