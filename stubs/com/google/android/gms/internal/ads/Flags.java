// Stand-in for the Google Mobile Ads flag list: only the flag these files read.
package com.google.android.gms.internal.ads;

public final class Flags {
    public static final Flag adIdTaskFlag = new Flag(Boolean.FALSE);

    private Flags() {
    }
}
