// Stand-in for the protobuf lite message base of Google Mobile Ads: the dispatch each message answers and the
// table of registered default instances.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class ProtoMessageBase implements Cloneable {
    private static final Map<Class<?>, ProtoMessageBase> DEFAULT_INSTANCES = new HashMap<>();

    public abstract Object dispatch(int i, Object obj);

    protected static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        synchronized (DEFAULT_INSTANCES) {
            DEFAULT_INSTANCES.put(type, defaultInstance);
        }
    }

    // A field-by-field copy, used by MessageBuilder.copyOnWrite().
    ProtoMessageBase copy() {
        try {
            return (ProtoMessageBase) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
