// Stands in for kotlin.reflect.KProperty, which it extends.
package u9;

import kotlin.reflect.KProperty;

public interface f_2<V> extends KProperty<V> {
}
