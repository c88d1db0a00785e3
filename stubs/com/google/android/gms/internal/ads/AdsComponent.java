// Stand-in for the Google Mobile Ads (Dagger) component: the providers and module an ad service is built from.
package com.google.android.gms.internal.ads;

public final class AdsComponent {
    public final ValueProvider utilsProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider adDataProvider;
    public final ConstantFactory adFactory;
    public final AdsModule serviceSettings;
    public final ValueProvider workerProvider;
    public final ValueProvider timerProvider;

    public AdsComponent(ValueProvider utilsProvider, ValueProvider clientProvider, ValueProvider adDataProvider,
                        ConstantFactory adFactory, AdsModule serviceSettings, ValueProvider workerProvider,
                        ValueProvider timerProvider) {
        this.utilsProvider = utilsProvider;
        this.clientProvider = clientProvider;
        this.adDataProvider = adDataProvider;
        this.adFactory = adFactory;
        this.serviceSettings = serviceSettings;
        this.workerProvider = workerProvider;
        this.timerProvider = timerProvider;
    }
}
