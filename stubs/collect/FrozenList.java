// Stands in for Guava's ImmutableList: a list that refuses changes, and its empty iterator (Guava's own).
package collect;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.AbstractList;

public abstract class FrozenList<E> extends AbstractList<E> {
    public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = ImmutableList.of().listIterator();
}
