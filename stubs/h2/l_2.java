// Stands in for media3's ListenerSet: listeners, and events queued then sent to each of them.
package h2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class l_2<T> {
    public interface a_2<T> {
        void d(T listener);
    }

    public final List<T> listeners = new ArrayList<>();
    private final ArrayDeque<a_2<T>> queued = new ArrayDeque<>();

    /** Queues an event under its flag. */
    public void c(int eventFlag, a_2<T> event) {
        queued.add(event);
    }

    /** Sends the queued events to every listener, in order. */
    public void b() {
        while (!queued.isEmpty()) {
            a_2<T> event = queued.poll();
            for (T listener : new ArrayList<>(listeners)) {
                event.d(listener);
            }
        }
    }
}
