// Stand-in for the Google Mobile Ads consent state; ObjectFactory only creates it.
package com.google.android.gms.internal.ads;

public final class ConsentState {
}
