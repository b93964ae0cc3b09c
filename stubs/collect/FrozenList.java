// Stands in for Guava's ImmutableList: a list that refuses changes, and its empty iterator.
package collect;

import java.util.AbstractList;
import java.util.Collections;

public abstract class FrozenList<E> extends AbstractList<E> {
    public static final ListIteratorBase<Object> EMPTY_ITERATOR = new ListIteratorBase<>(Collections.emptyListIterator());
}
