package app.heap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * values and listeners are parallel arrays, both sized by the constructor argument.
 */
public final class SlotBuffer {
    public int count;
    public final CoroutineContext context;
    public final ThreadContextElement<Object>[] listeners;
    public final Object[] values;

    public SlotBuffer(CoroutineContext context, int i) {
        this.context = context;
        this.values = new Object[i];
        this.listeners = new ThreadContextElement[i];
    }
}
