/*
 * Handles the native ad load for the deviceinformation activity by reusing NativeAdListener's
 * static steps. The ad stored in loadedAd is destroyed and replaced by the new one, and show hides
 * the shimmer and loading text. The ad view goes into the frame given to the constructor, not one
 * read from the activity.
 */
package usage;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gardatra.charginginfo.appUsage.deviceinformation;

import ads.NativeAdListener;

/**
 * Puts the device-information screen's loaded native ad in its slot.
 */
public final class DeviceInfoAdListener extends MaxNativeAdListener {
    public final deviceinformation activity;
    public final FrameLayout nativeAdLayout;

    public DeviceInfoAdListener(final deviceinformation activity, final FrameLayout nativeAdLayout) {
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
