// Stands in for kotlin.coroutines.Continuation, which it extends.
package g9;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
