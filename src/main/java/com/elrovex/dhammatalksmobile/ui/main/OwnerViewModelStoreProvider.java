package com.elrovex.dhammatalksmobile.ui.main;

import androidx.fragment.app.ViewModelOwnerDelegate;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner when called and returns its store. The owner must be available by the first
 * view-model access.
 */
public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        final ViewModelStore s = ViewModelOwnerDelegate.getValue(this.owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(s, "owner.viewModelStore");
        return s;
    }
}
