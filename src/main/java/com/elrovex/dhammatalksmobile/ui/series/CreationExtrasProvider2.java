package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.k0;
import androidx.lifecycle.m_2;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's own extras when it offers them, otherwise a fixed fallback, so the result is
 * never null.
 */
public final class CreationExtrasProvider2 extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider2(final Function0 extrasProducer, final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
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
