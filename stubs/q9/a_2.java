// Stands in for kotlin.properties.ReadOnlyProperty, which it extends.
package q9;

import kotlin.properties.ReadOnlyProperty;

public interface a_2<T, V> extends ReadOnlyProperty<T, V> {
}
