// Stand-in for a Google Mobile Ads provider that gives the item at its index of the list its source gives.
package com.google.android.gms.internal.ads;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class IndexedProvider implements Factory {
    private final Provider source;
    private final int index;

    public IndexedProvider(Provider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        return ((List<?>) source.get()).get(index);
    }
}
