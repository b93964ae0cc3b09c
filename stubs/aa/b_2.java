// Stands in for kotlinx.coroutines.flow.Flow, which it extends.
package aa;

import kotlinx.coroutines.flow.Flow;

public interface b_2<T> extends Flow<T> {
}
