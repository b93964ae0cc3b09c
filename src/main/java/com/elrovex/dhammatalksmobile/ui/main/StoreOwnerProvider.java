package com.elrovex.dhammatalksmobile.ui.main;

import androidx.lifecycle.ViewModelStoreOwner;

import n9.a_2;

import o9.h_2;

/**
 * Returns what the wrapped provider yields, cast to s0_2. A provider that yields any other type
 * fails here with ClassCastException.
 */
public final class StoreOwnerProvider extends h_2 implements a_2 {
    public final a_2 provider;

    public StoreOwnerProvider(final a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object f() {
        return (ViewModelStoreOwner) this.provider.f();
    }
}
