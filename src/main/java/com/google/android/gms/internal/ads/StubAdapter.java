/*
 * AdapterSource whose methods all throw null, which raises NullPointerException whenever any of
 * them is called.
 */
package com.google.android.gms.internal.ads;

public final class StubAdapter implements AdapterSource {
    @Override
    public final AdResponseInfo getAdapter() {
        throw null;
    }

    @Override
    public final int getCode() {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }
}
