/*
 * Checks an indexed min-heap of delayed tasks. Each task knows its slot, so removeAt can take one
 * from the middle, and the rest still come out in nanoTime order.
 */
package app.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.coroutines.EventLoopImplBase;

public class IndexedHeapTest {
    static EventLoopImplBase.DelayedTask task(long time) {
        return new EventLoopImplBase.DelayedTask(time) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void givesTasksBackInTimeOrderAfterAddsAndRemovals() {
        IndexedHeap<EventLoopImplBase.DelayedTask> heap = new IndexedHeap<>();
        List<EventLoopImplBase.DelayedTask> tasks = new ArrayList<>();
        for (long time : new long[] {50, 10, 40, 70, 20, 60, 0, 30, 80}) {
            EventLoopImplBase.DelayedTask task = task(time);
            tasks.add(task);
            heap.add(task);
        }
        // The task's own index finds it wherever sifting has moved it. Once removed, the task is
        // detached, with index -1 and no heap.
        EventLoopImplBase.DelayedTask removed = heap.removeAt(tasks.get(3).getIndex());
        assertEquals(70, removed.nanoTime);
        assertEquals(-1, removed.getIndex());
        assertNull(removed.getHeap());
        heap.removeAt(tasks.get(6).getIndex());
        // With 0 and 70 gone, 10 is now the smallest time left.
        assertEquals(10, heap.peek().nanoTime);
        List<Long> order = new ArrayList<>();
        // poll returns null when the heap is empty, which ends the loop after the seven remaining
        // tasks.
        for (EventLoopImplBase.DelayedTask task; (task = heap.poll()) != null; ) {
            order.add(task.nanoTime);
        }
        assertEquals(List.of(10L, 20L, 30L, 40L, 50L, 60L, 80L), order);
        assertTrue(heap.isEmpty());
    }
}
