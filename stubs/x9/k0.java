// Stands in for kotlinx.coroutines.Dispatchers: a is the object itself, c its IO dispatcher.
package x9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k0 {
    public static final k0 a = new k0();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private k0() {
    }
}
