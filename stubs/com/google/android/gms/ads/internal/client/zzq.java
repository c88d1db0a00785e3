// Stand-in for the Google Mobile Ads ad settings object that an ad service is built with.
package com.google.android.gms.ads.internal.client;

public final class zzq {
}
