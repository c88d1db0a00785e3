package com.google.android.gms.internal.ads;

import com.google.android.gms.appset.AppSetIdInfo;

import futures.PendingResult;

public final class AppSetIdFetcher implements AsyncTransform {

    public static final AppSetIdFetcher instance = new AppSetIdFetcher();

    @Override
    public final PendingResult transform(Object obj) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        return appSetIdInfo == null ? FutureUtil.immediateFuture(new AppSetIdSignal(null, -1)) : FutureUtil.immediateFuture(new AppSetIdSignal(appSetIdInfo.getId(), appSetIdInfo.getScope()));
    }
}
