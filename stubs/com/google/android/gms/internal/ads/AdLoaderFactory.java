// Stand-in for the Google Mobile Ads ad loader factory: the loader it makes is the list of what its
// providers give, in the order they were passed.
package com.google.android.gms.internal.ads;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Arrays;

import javax.inject.Provider;

public final class AdLoaderFactory implements Factory {
    private final Factory context;
    private final Provider adData;
    private final InstanceFactory ad;
    private final Provider utils;
    private final Provider client;

    public AdLoaderFactory(Factory context, Provider adData, InstanceFactory ad, Provider utils, Provider client) {
        this.context = context;
        this.adData = adData;
        this.ad = ad;
        this.utils = utils;
        this.client = client;
    }

    @Override
    public Object get() {
        return Arrays.asList(context.get(), adData.get(), ad.get(), utils.get(), client.get());
    }
}
