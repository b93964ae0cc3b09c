package app.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import x9.o0_2;

public class IndexedHeapTest {
    static o0_2.b_2 task(long time) {
        return new o0_2.b_2(time) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void givesTasksBackInTimeOrderAfterAddsAndRemovals() {
        IndexedHeap<o0_2.b_2> heap = new IndexedHeap<>();
        List<o0_2.b_2> tasks = new ArrayList<>();
        for (long time : new long[] {50, 10, 40, 70, 20, 60, 0, 30, 80}) {
            o0_2.b_2 task = task(time);
            tasks.add(task);
            heap.add(task);
        }
        o0_2.b_2 removed = heap.removeAt(tasks.get(3).getIndex());
        assertEquals(70, removed.a);
        assertEquals(-1, removed.getIndex());
        assertNull(removed.getHeap());
        heap.removeAt(tasks.get(6).getIndex());
        assertEquals(10, heap.peek().a);
        List<Long> order = new ArrayList<>();
        for (o0_2.b_2 task; (task = heap.poll()) != null; ) {
            order.add(task.a);
        }
        assertEquals(List.of(10L, 20L, 30L, 40L, 50L, 60L, 80L), order);
        assertTrue(heap.isEmpty());
    }
}
