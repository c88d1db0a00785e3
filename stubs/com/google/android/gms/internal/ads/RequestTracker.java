// Stand-in for the Google Mobile Ads request tracker; ObjectFactory only creates it.
package com.google.android.gms.internal.ads;

public final class RequestTracker {
}
