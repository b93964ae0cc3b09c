// Stands in for androidx.collection's ArrayMap, which it extends: adds the size field k, keyAt as h
// and the key set type (p.f_2.c_2) that its callers cast to.
package p;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

public final class a_2<K, V> extends ArrayMap<K, V> {
    /** The number of entries, kept up to date by every change. */
    public int k;

    public a_2() {
    }

    public a_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        k = size();
        return old;
    }

    /** putAll, for another p.a_2 (which is both a Map and a SimpleArrayMap). */
    public void putAll(a_2<? extends K, ? extends V> map) {
        super.putAll((Map<? extends K, ? extends V>) map);
    }

    @Override
    public V removeAt(int index) {
        V old = super.removeAt(index);
        k = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        k = 0;
    }

    /** keyAt */
    public K h(int index) {
        return keyAt(index);
    }

    @Override
    public Set<K> keySet() {
        return new f_2.c_2<>(this);
    }
}
