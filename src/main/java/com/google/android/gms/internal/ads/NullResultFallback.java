/*
 * Async fallback that replaces any failure with a future already completed with null, so later
 * stages see a null result instead of the error.
 */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class NullResultFallback implements AsyncFunction<Throwable, Object> {
    public static final NullResultFallback instance = new NullResultFallback();

    @Override
    public final ListenableFuture<Object> apply(Throwable th) {
        return Futures.immediateFuture(null);
    }
}
