// Stands in for Guava's ListenableFuture: a future whose listeners run on their executors when it is done.
package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
