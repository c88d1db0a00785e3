// Stand-in for the AppLovin MAX SDK's native ad loader: no network; a load hands a blank ad view and
// its ad to the listener on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(final String adUnitId, final Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(final MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                MaxAd ad = () -> adUnitId;
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    public void destroy(final MaxAd ad) {
    }

    /** A destroyed loader reports nothing more to its listener. */
    public void destroy() {
        listener = null;
    }
}
