// Stands in for kotlinx.coroutines' thread-context element, whose slots SlotBuffer keeps.
package x9;

public interface o1_2<S> {
}
