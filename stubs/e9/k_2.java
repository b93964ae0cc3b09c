// Stands in for Kotlin's EmptyList.
package e9;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static final List i = CollectionsKt.emptyList();

    private k_2() {
    }
}
