package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.k0;
import androidx.lifecycle.m_2;
import androidx.lifecycle.ViewModelStoreOwner;

import d9.c_2;

import n9.a_2;

import o9.h_2;

/**
 * Uses the owner's own extras when it offers them, otherwise a fixed fallback, so the result is
 * never null.
 */
public final class CreationExtrasProvider2 extends h_2 implements a_2 {
    public final c_2 owner;

    public CreationExtrasProvider2(final a_2 extrasProducer, final c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object f() {
        final ViewModelStoreOwner storeOwner = k0.a(this.owner);
        b2.a_2 o = null;
        m_2 defaultsOwner = null;
        // Owners that are not m_2 cannot supply extras and go straight to the fallback.
        if (storeOwner instanceof m_2) {
            defaultsOwner = (m_2) storeOwner;
        }
        if (defaultsOwner != null) {
            o = defaultsOwner.o();
        }
        // fall back to empty extras when the owner supplies none
        if (o == null) {
            o = b2.a_2.a_3.b;
        }
        return o;
    }
}
