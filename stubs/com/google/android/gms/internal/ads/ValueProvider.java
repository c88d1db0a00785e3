// Stand-in for the Google Mobile Ads (Dagger) provider: gives a value.
package com.google.android.gms.internal.ads;

public interface ValueProvider {
    Object get();
}
