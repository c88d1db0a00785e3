// Stand-in for the Google Mobile Ads signal store; ObjectFactory only creates it.
package com.google.android.gms.internal.ads;

public final class SignalStore {
}
