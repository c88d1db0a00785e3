// Stand-in for the Google Mobile Ads size message that an ad response info carries.
package com.google.android.gms.internal.ads;

public final class SizeInfo {
}
