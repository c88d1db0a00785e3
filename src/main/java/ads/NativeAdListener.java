/*
 * Handles native ad load callbacks for three screens: the charge activity, HomeFragment and
 * NotificationsFragment. The constructor used records the owning screen and the frame that will
 * hold the ad; the fragment constructors read that frame from the fragment's own nativeAdLayout
 * field. On load, the screen's runtime type picks its loader, its previous-ad field and its
 * placeholder views. The static destroy and show then do the shared work, and the dashboard and
 * usage screens' listeners call them as well.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardatra.charginginfo.charge;
import com.gardatra.charginginfo.ui.home.HomeFragment;
import com.gardatra.charginginfo.ui.notifications.NotificationsFragment;

/**
 * Puts a loaded native ad in its screen's ad slot: the screen's previous ad is destroyed, the new one
 * is kept in the screen's ad field and shown in place of the shimmer placeholder.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * Declared as Object so one listener class serves three unrelated screen types;
     * onNativeAdLoaded casts it back.
     */
    public final Object screen;
    public final FrameLayout nativeAdLayout;

    public NativeAdListener(final charge activity, final FrameLayout nativeAdLayout) {
        this.screen = activity;
        this.nativeAdLayout = nativeAdLayout;
    }

    public NativeAdListener(final HomeFragment fragment) {
        this.screen = fragment;
        this.nativeAdLayout = fragment.nativeAdLayout;
    }

    public NativeAdListener(final NotificationsFragment fragment) {
        this.screen = fragment;
        this.nativeAdLayout = fragment.nativeAdLayout;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Each branch destroys the previous ad before overwriting its field, since afterwards
        // nothing here refers to it. The last branch's unchecked cast holds because the
        // constructors take only these three types.
        if (screen instanceof charge) {
            charge activity = (charge) screen;
            destroy(activity.nativeAdLoader, activity.loadedAd);
            activity.loadedAd = ad;
            show(nativeAdView, activity.shimmerLayout, activity.adsLoadingText, nativeAdLayout);
        } else if (screen instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) screen;
            destroy(fragment.nativeAdLoader, fragment.currentAd);
            fragment.currentAd = ad;
            show(nativeAdView, fragment.shimmerView, fragment.adsLoadingText, nativeAdLayout);
        } else {
            NotificationsFragment fragment = (NotificationsFragment) screen;
            destroy(fragment.nativeAdLoader, fragment.nativeAd);
            fragment.nativeAd = ad;
            show(nativeAdView, fragment.shimmerContainer, fragment.adsLoadingText, nativeAdLayout);
        }
    }

    /**
     * Skips a null previous ad, as on a screen's first load.
     */
    public static void destroy(final MaxNativeAdLoader loader, final MaxAd previousAd) {
        if (previousAd != null) {
            loader.destroy(previousAd);
        }
    }

    /**
     * Stops and hides the placeholder and its loading text, and shows the ad view in the slot.
     */
    public static void show(final MaxNativeAdView nativeAdView, final ShimmerFrameLayout shimmer,
                            final TextView adsLoadingText, final FrameLayout nativeAdLayout) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        adsLoadingText.setVisibility(View.GONE);
        // Clearing first leaves the new ad view as the slot's only child after any reload.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(nativeAdView);
    }
}
