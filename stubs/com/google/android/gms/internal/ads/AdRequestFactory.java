// Stand-in for the Google Mobile Ads ad request factory: the request it makes is the list of what its
// providers give (and the module itself), in the order they were passed.
package com.google.android.gms.internal.ads;

import dagger.internal.Factory;

import java.util.Arrays;

import javax.inject.Provider;

public final class AdRequestFactory implements Factory {
    private final Factory context;
    private final Factory adSettings;
    private final Factory adUnit;
    private final Provider ad;
    private final Provider utils;
    private final Provider client;
    private final AdsModule module;
    private final Provider worker;
    private final Provider timer;

    public AdRequestFactory(Factory context, Factory adSettings, Factory adUnit, Provider ad,
                            Provider utils, Provider client, AdsModule module, Provider worker,
                            Provider timer) {
        this.context = context;
        this.adSettings = adSettings;
        this.adUnit = adUnit;
        this.ad = ad;
        this.utils = utils;
        this.client = client;
        this.module = module;
        this.worker = worker;
        this.timer = timer;
    }

    @Override
    public Object get() {
        return Arrays.asList(context.get(), adSettings.get(), adUnit.get(), ad.get(), utils.get(), client.get(),
                module, worker.get(), timer.get());
    }
}
