/*
 * Builds the providers for one ad service. The context, settings and ad unit ID are wrapped as
 * fixed instances, and the rest are built from these and from shared providers on the
 * AdsComponent. Each derived provider is wrapped in DoubleCheck, so it creates its instance on the
 * first get and reuses it afterwards.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AdServiceDependencies {
    public final InstanceFactory contextProvider;
    public final InstanceFactory adSettingsProvider;
    public final InstanceFactory adUnitProvider;
    public final Provider adUtilsProvider;
    public final Provider clientProvider;
    public final Provider adProvider;
    public final Provider serviceProvider;

    public AdServiceDependencies(AdsComponent component, Context context, String adUnitId, zzq adSettings) {
        contextProvider = (InstanceFactory) InstanceFactory.create(context);
        adSettingsProvider = (InstanceFactory) InstanceFactory.create(adSettings);
        adUnitProvider = (InstanceFactory) InstanceFactory.create(adUnitId);
        adUtilsProvider = DoubleCheck.provider(new IndexedProvider(component.utilsProvider, 8));
        clientProvider = DoubleCheck.provider(new IndexedProvider(component.clientProvider, 10));
        // adUtilsProvider and clientProvider must already be assigned here, since this factory and
        // serviceProvider below both take them.
        adProvider = DoubleCheck.provider(new AdLoaderFactory(contextProvider, component.adDataProvider, component.adFactory, adUtilsProvider, clientProvider));
        serviceProvider = DoubleCheck.provider(new AdRequestFactory(contextProvider, adSettingsProvider, adUnitProvider, adProvider, adUtilsProvider, clientProvider, component.serviceSettings, component.workerProvider, component.timerProvider));
    }
}
