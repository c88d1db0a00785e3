// Stand-in for the Google Mobile Ads flag values holder: a flag's value is its default here.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object getValue(Flag flag) {
        return flag.defaultValue;
    }
}
