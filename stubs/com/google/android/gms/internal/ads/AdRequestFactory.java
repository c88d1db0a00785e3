// Stand-in for the Google Mobile Ads ad request factory: the request it makes is the list of what its
// providers give (and the module itself), in the order they were passed.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class AdRequestFactory implements ValueFactory {
    private final ValueFactory context;
    private final ValueFactory adSettings;
    private final ValueFactory adUnit;
    private final ValueProvider ad;
    private final ValueProvider utils;
    private final ValueProvider client;
    private final AdsModule module;
    private final ValueProvider worker;
    private final ValueProvider timer;

    public AdRequestFactory(ValueFactory context, ValueFactory adSettings, ValueFactory adUnit, ValueProvider ad,
                            ValueProvider utils, ValueProvider client, AdsModule module, ValueProvider worker,
                            ValueProvider timer) {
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
    public Object create() {
        return Arrays.asList(context.get(), adSettings.get(), adUnit.get(), ad.get(), utils.get(), client.get(),
                module, worker.get(), timer.get());
    }
}
