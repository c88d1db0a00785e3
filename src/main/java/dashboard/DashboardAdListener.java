/*
 * Handles the dashboard's native ad load with the same two steps as the other screens: the
 * fragment's previous ad is destroyed through its loader and replaced in loadedAd, then show swaps
 * the shimmer placeholder for the ad view in the fragment's nativeAdLayout.
 */
package dashboard;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gardatra.charginginfo.ui.dashboard.DashboardFragment;

import ads.NativeAdListener;

/**
 * Puts the dashboard's loaded native ad in its slot, as NativeAdListener does for the other screens.
 */
public final class DashboardAdListener extends MaxNativeAdListener {
    public final DashboardFragment fragment;

    public DashboardAdListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        NativeAdListener.destroy(fragment.nativeAdLoader, fragment.loadedAd);
        fragment.loadedAd = ad;
        NativeAdListener.show(nativeAdView, fragment.shimmerContainer, fragment.adsLoadingText, fragment.nativeAdLayout);
    }
}
