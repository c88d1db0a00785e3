// Stand-in for the Google Mobile Ads (Dagger) preconditions.
package com.google.android.gms.internal.ads;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
