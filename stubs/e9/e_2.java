// Stands in for Kotlin's CollectionsKt.collectionSizeOrDefault.
package e9;

import java.util.Collection;

public final class e_2 {
    private e_2() {
    }

    public static int R(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
