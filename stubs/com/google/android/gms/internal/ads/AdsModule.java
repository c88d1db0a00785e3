// Stand-in for the Google Mobile Ads (Dagger) module that an ad service's settings come from.
package com.google.android.gms.internal.ads;

public final class AdsModule {
}
