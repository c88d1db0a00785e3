/*
 * Read-only list view that maps each Integer in the backing list to an AdFormatType whenever an
 * element is read, with numbers that forNumber does not recognize returned as
 * AD_FORMAT_TYPE_UNSPECIFIED.
 */
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.List;

public final class MappedFormatList extends AbstractList {
    public final List source;

    public MappedFormatList(List list) {
        source = list;
    }

    @Override
    public final Object get(int i) {
        AdFormatType format = AdFormatType.forNumber((Integer) source.get(i));
        return format == null ? AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED : format;
    }

    @Override
    public final int size() {
        return source.size();
    }
}
