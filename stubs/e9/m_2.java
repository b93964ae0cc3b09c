// Stands in for Kotlin's EmptySet.
package e9;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class m_2 {
    public static final Set i = SetsKt.emptySet();

    private m_2() {
    }
}
