// Stand-in for the Google Mobile Ads logger: logs an error message.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zza(String message) {
        Log.e("Ads", message);
    }
}
