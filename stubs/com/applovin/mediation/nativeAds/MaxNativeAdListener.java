// Stand-in for the AppLovin MAX SDK's native ad listener.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
    }
}
