// Stands in for lifecycle's LiveData.map (a), handing on to Transformations.map.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class n0_2 {
    private n0_2() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, Function1<? super X, ? extends Y> transform) {
        return Transformations.map(source, transform::invoke);
    }
}
