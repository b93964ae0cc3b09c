// Stands in for several AndroidX helpers under one name: Preconditions.checkNotNull with a message (h),
// MathUtils.clamp (m) and the view model's coroutine scope (p), handing on to them.
package androidx.navigation;

import androidx.core.math.MathUtils;
import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class t_2 {
    private t_2() {
    }

    public static <T> T h(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static int m(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    public static CoroutineScope p(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
