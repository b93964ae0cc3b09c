/*
 * Contract for heap members: each element records its owning IndexedHeap and slot index.
 */
package app.heap;

public interface HeapElement {
    IndexedHeap<?> getHeap();

    int getIndex();

    void setHeap(IndexedHeap<?> indexedHeap);

    void setIndex(int i);
}
