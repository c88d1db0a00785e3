/*
 * Handles the native ad load for the usageTracker activity by reusing NativeAdListener's static
 * steps. It destroys the ad kept in loadedAd and stores the new one there. It then stops the
 * shimmer, hides the loading text and shows the ad view in the frame passed at construction.
 */
package usage;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gardatra.charginginfo.appUsage.usageTracker;

import ads.NativeAdListener;

/**
 * Puts the app usage screen's loaded native ad in its slot.
 */
public final class UsageTrackerAdListener extends MaxNativeAdListener {
    public final usageTracker activity;
    public final FrameLayout nativeAdLayout;

    public UsageTrackerAdListener(final usageTracker activity, final FrameLayout nativeAdLayout) {
        this.activity = activity;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        NativeAdListener.destroy(activity.nativeAdLoader, activity.loadedAd);
        activity.loadedAd = ad;
        NativeAdListener.show(nativeAdView, activity.shimmerContainer, activity.adsLoadingText, nativeAdLayout);
    }
}
