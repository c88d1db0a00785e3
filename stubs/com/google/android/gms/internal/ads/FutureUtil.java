// Stand-in for the futures library's helpers: a result that is ready now.
package com.google.android.gms.internal.ads;

import futures.PendingResult;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static PendingResult immediateFuture(final Object value) {
        return new PendingResult() {
            @Override
            public Object get() {
                return value;
            }
        };
    }
}
