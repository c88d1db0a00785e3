// Stand-in for the Google Mobile Ads event recorder; ObjectFactory only creates it.
package com.google.android.gms.internal.ads;

public final class EventRecorder {
}
