package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import n9.a_2;

import o9.h_2;

/**
 * Uses the activity's default factory, so YearViewModel is built without a custom factory.
 */
public final class ViewModelFactoryProvider extends h_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        final ViewModelProvider.Factory x = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(x, "requireActivity().defaultViewModelProviderFactory");
        return x;
    }
}
