// Stands in for core-ktx's bundleOf(pairs), handing on to androidx.core.os.BundleKt.
package androidx.activity;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import d9.e_2;
import kotlin.Pair;

public final class j_2 {
    private j_2() {
    }

    public static Bundle d(e_2<String, ?>[] pairs) {
        Pair<String, ?>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>(pairs[i].a, pairs[i].b);
        }
        return BundleKt.bundleOf(real);
    }
}
