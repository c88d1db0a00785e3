// Stand-in for the Google Mobile Ads settings holder: keeps the content url opt-out flag it is given.
package com.google.android.gms.ads.internal.util;

public class zzg {
    public boolean contentUrlOptedOut;

    public void zzx(boolean optedOut) {
        contentUrlOptedOut = optedOut;
    }
}
