// Stand-in for the Google Mobile Ads surface enum: only the two values these files name.
package com.google.android.gms.internal.ads;

public enum AdSurface {
    BANNER,
    AD_LOADER
}
