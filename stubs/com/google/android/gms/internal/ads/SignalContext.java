// Stand-in for the Google Mobile Ads signal source: the context the signal tasks run with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class SignalContext {
    public final Context context;

    public SignalContext(Context context) {
        this.context = context;
    }
}
