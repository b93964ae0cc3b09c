// Stands in for the Compose runtime's RecomposeScope.replacableWith (internal in ComposableLambda.kt):
// whether a tracked scope may be replaced by another, handing on to it.
package app.compose;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RecomposeScopes {
    private RecomposeScopes() {
    }

    public static boolean replacableWith(RecomposeScope tracked, RecomposeScope other) {
        return ComposableLambdaKt.replacableWith(tracked, other);
    }
}
