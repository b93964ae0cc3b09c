// Stands in for Guava's ImmutableList: a list that refuses changes.
package collect;

import java.util.AbstractList;

public abstract class FrozenList<E> extends AbstractList<E> {
}
