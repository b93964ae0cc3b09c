package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import n9.a_2;

import o9.h_2;

/**
 * Returns the activity's store rather than this fragment's, so view models kept there outlive this
 * fragment.
 */
public final class ViewModelStoreProvider extends h_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        final ViewModelStore s = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(s, "requireActivity().viewModelStore");
        return s;
    }
}
