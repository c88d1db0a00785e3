// Stand-in for a Google Mobile Ads provider that gives the item at its index of the list its source gives.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class IndexedProvider implements ValueFactory {
    private final ValueProvider source;
    private final int index;

    public IndexedProvider(ValueProvider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object create() {
        return ((List<?>) source.get()).get(index);
    }
}
