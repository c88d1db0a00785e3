// Stand-in for the Google Mobile Ads adapter source interface.
package com.google.android.gms.internal.ads;

public interface AdapterSource {
    AdResponseInfo getAdapter();

    int getCode();

    boolean isReady();
}
