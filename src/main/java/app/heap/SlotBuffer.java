/*
 * Fixed-size holder pairing a coroutine context with parallel arrays of values and
 * ThreadContextElement entries; count starts at zero and this class never changes it.
 */
package app.heap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotBuffer {
    public int count;
    public final CoroutineContext context;
    public final ThreadContextElement<Object>[] listeners;
    public final Object[] values;

    public SlotBuffer(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.listeners = new ThreadContextElement[size];
    }
}
