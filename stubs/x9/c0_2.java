// Stands in for kotlinx.coroutines.CoroutineScope, which it extends.
package x9;

import kotlinx.coroutines.CoroutineScope;

public interface c0_2 extends CoroutineScope {
}
