// Stand-in for the Google Mobile Ads (Dagger) component: the providers and module an ad service is built from.
package com.google.android.gms.internal.ads;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AdsComponent {
    public final Provider utilsProvider;
    public final Provider clientProvider;
    public final Provider adDataProvider;
    public final InstanceFactory adFactory;
    public final AdsModule serviceSettings;
    public final Provider workerProvider;
    public final Provider timerProvider;

    public AdsComponent(Provider utilsProvider, Provider clientProvider, Provider adDataProvider,
                        InstanceFactory adFactory, AdsModule serviceSettings, Provider workerProvider,
                        Provider timerProvider) {
        this.utilsProvider = utilsProvider;
        this.clientProvider = clientProvider;
        this.adDataProvider = adDataProvider;
        this.adFactory = adFactory;
        this.serviceSettings = serviceSettings;
        this.workerProvider = workerProvider;
        this.timerProvider = timerProvider;
    }
}
