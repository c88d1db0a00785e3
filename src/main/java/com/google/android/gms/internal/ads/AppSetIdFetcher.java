/*
 * Async function that turns an App Set ID result into an AppSetIdSignal future that is already
 * complete; a null input gives a signal with a null ID and scope -1.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AppSetIdFetcher implements AsyncFunction<AppSetIdInfo, AppSetIdSignal> {

    /**
     * Holds no state, so callers share this one instance.
     */
    public static final AppSetIdFetcher instance = new AppSetIdFetcher();

    @Override
    public final ListenableFuture<AppSetIdSignal> apply(AppSetIdInfo appSetIdInfo) {
        return appSetIdInfo == null ? Futures.immediateFuture(new AppSetIdSignal(null, -1)) : Futures.immediateFuture(new AppSetIdSignal(appSetIdInfo.getId(), appSetIdInfo.getScope()));
    }
}
