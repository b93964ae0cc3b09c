// Stands in for the Compose runtime's RecomposeScope.replacableWith (internal in ComposableLambda.kt):
// whether a tracked scope may be replaced by another, handing on to it.
package androidx.activity;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class i_2 {
    public static boolean p(RecomposeScope tracked, RecomposeScope other) {
        return ComposableLambdaKt.replacableWith(tracked, other);
    }
}
