// Stand-in for the Google Mobile Ads ad loader factory: the loader it makes is the list of what its
// providers give, in the order they were passed.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class AdLoaderFactory implements ValueFactory {
    private final ValueFactory context;
    private final ValueProvider adData;
    private final ConstantFactory ad;
    private final ValueProvider utils;
    private final ValueProvider client;

    public AdLoaderFactory(ValueFactory context, ValueProvider adData, ConstantFactory ad, ValueProvider utils, ValueProvider client) {
        this.context = context;
        this.adData = adData;
        this.ad = ad;
        this.utils = utils;
        this.client = client;
    }

    @Override
    public Object create() {
        return Arrays.asList(context.get(), adData.get(), ad.get(), utils.get(), client.get());
    }
}
