/*
 * Returns the ViewModelStore of the activity hosting the fragment, so view models created with it
 * are shared by the fragments of that activity.
 */
package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Evaluated at lookup time, not at construction; requireActivity() throws
        // IllegalStateException if the fragment is not attached yet.
        final ViewModelStore s = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(s, "requireActivity().viewModelStore");
        return s;
    }
}
