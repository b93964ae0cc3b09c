// Stands in for androidx.collection's MapCollections: the key set of a p.a_2 and its iterator.
package p;

import java.util.AbstractSet;
import java.util.Iterator;

public final class f_2 {
    private f_2() {
    }

    public static final class c_2<K> extends AbstractSet<K> {
        private final p.a_2<K, ?> map;

        c_2(p.a_2<K, ?> map) {
            this.map = map;
        }

        @Override
        public Iterator<K> iterator() {
            return new a_2<>(map);
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean contains(Object key) {
            return map.containsKey(key);
        }
    }

    public static final class a_2<K> implements Iterator<K> {
        private final p.a_2<K, ?> map;
        private int index;

        a_2(p.a_2<K, ?> map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return index < map.size();
        }

        @Override
        public K next() {
            return map.keyAt(index++);
        }
    }
}
