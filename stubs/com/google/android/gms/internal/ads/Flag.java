// Stand-in for a Google Mobile Ads flag: a setting with its default value.
package com.google.android.gms.internal.ads;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
