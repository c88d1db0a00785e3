package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdServiceDependencies {
    public final ConstantFactory contextProvider;
    public final ConstantFactory adSettingsProvider;
    public final ConstantFactory adUnitProvider;
    public final ValueProvider adUtilsProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider adProvider;
    public final ValueProvider serviceProvider;

    public AdServiceDependencies(AdsComponent component, Context context, String adUnitId, zzq adSettings) {
        ValueFactory contextSource = ConstantFactory.of(context);
        contextProvider = (ConstantFactory) contextSource;
        ValueFactory adSettingsSource = ConstantFactory.of(adSettings);
        adSettingsProvider = (ConstantFactory) adSettingsSource;
        ValueFactory adUnitSource = ConstantFactory.of(adUnitId);
        adUnitProvider = (ConstantFactory) adUnitSource;
        ValueProvider utilsSource = component.utilsProvider;
        adUtilsProvider = Memoizer.memoize(new IndexedProvider(utilsSource, 8));
        ValueProvider clientSource = component.clientProvider;
        clientProvider = Memoizer.memoize(new IndexedProvider(clientSource, 10));
        ValueProvider adProviderSource = component.adDataProvider;
        ConstantFactory adSource = component.adFactory;
        adProvider = Memoizer.memoize(new AdLoaderFactory(contextSource, adProviderSource, adSource, adUtilsProvider, clientProvider));
        AdsModule serviceSettings = component.serviceSettings;
        ValueProvider workerSource = component.workerProvider;
        ValueProvider timerSource = component.timerProvider;
        serviceProvider = Memoizer.memoize(new AdRequestFactory(contextSource, adSettingsSource, adUnitSource, adProvider, adUtilsProvider, clientProvider, serviceSettings, workerSource, timerSource));
    }
}
