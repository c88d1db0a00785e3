package com.google.android.gms.internal.ads;

import futures.PendingResult;

public final class NullResultFallback implements AsyncTransform {
    public static final NullResultFallback instance = new NullResultFallback();

    @Override
    public final PendingResult transform(Object obj) {
        Throwable th = (Throwable) obj;
        return FutureUtil.immediateFuture(null);
    }
}
