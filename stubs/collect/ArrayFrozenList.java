// Stands in for Guava's RegularImmutableList: an unchangeable list over an array, and the empty one.
package collect;

public final class ArrayFrozenList<E> extends FrozenList<E> {
    public static final ArrayFrozenList<Object> EMPTY = new ArrayFrozenList<>(new Object[0]);

    private final Object[] items;

    ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
