package app.heap;

import x9.o1_2;

/**
 * values and listeners are parallel arrays, both sized by the constructor argument.
 */
public final class SlotBuffer {
    public int count;
    public final g9.f_2 context;
    public final o1_2<Object>[] listeners;
    public final Object[] values;

    public SlotBuffer(g9.f_2 context, int i) {
        this.context = context;
        this.values = new Object[i];
        this.listeners = new o1_2[i];
    }
}
