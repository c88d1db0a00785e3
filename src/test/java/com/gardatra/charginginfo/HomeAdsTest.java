/*
 * Checks HomeFragment's ads after MainActivity is set up and the main looper idled. The native
 * slot must hold a loaded ad view with the placeholder stopped and hidden. Failed interstitial
 * loads must be retried after a doubling delay capped at 64 s that resets after a load, and hiding
 * an interstitial must reload all three. The instance initializer takes the nav host's first child
 * fragment, which is the home screen at launch.
 */
package com.gardatra.charginginfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gardatra.charginginfo.ui.home.HomeFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {
    MainActivity a = Robolectric.setupActivity(MainActivity.class);
    HomeFragment h;
    {
        ShadowLooper.idleMainLooper();
        h = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void nativeSlotShowsLoadedAd() {
        View v = h.getView();
        assertTrue(h.nativeAdLayout.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(View.GONE, v.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ads_loading_txt).getVisibility());
        assertFalse(h.shimmerView.isShimmerStarted());
        assertEquals("nat1", h.currentAd.getAdUnitId());
    }

    /** Fresh interstitials without a listener: ready only once something reloads them. */
    void unready(boolean detect) {
        if (detect) h.detectInterstitial = new MaxInterstitialAd("int1", a);
        h.deviceInfoInterstitial = new MaxInterstitialAd("int2", a);
        h.appUsageInterstitial = new MaxInterstitialAd("int3", a);
    }

    boolean ready(boolean all) {
        boolean d = h.detectInterstitial.isReady(), i = h.deviceInfoInterstitial.isReady(),
                u = h.appUsageInterstitial.isReady();
        return all ? d && i && u : d || i || u;
    }

    void failThenReloadAfter(long seconds) {
        unready(true);
        h.onAdLoadFailed("int1", null);
        // One millisecond short of the delay nothing has reloaded; the last millisecond triggers
        // the reload of int1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 - 1));
        assertFalse(ready(false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Only the unit that failed is reloaded.
        assertTrue(h.detectInterstitial.isReady());
        assertFalse(h.deviceInfoInterstitial.isReady() || h.appUsageInterstitial.isReady());
    }

    @Test
    public void failedLoadsBackOffAndResetOnLoad() {
        // The delays double from 2 s and stay at 64 s. The onAdLoaded call then brings the next
        // delay back to 2 s.
        for (long s : new long[] {2, 4, 8, 16, 32, 64, 64}) failThenReloadAfter(s);
        h.onAdLoaded(h.currentAd);
        failThenReloadAfter(2);
    }

    @Test
    public void hiddenInterstitialReloadsAllThree() {
        unready(false);
        // detectInterstitial is left as the fragment built it, so the click goes through that ad.
        // The reloads of all three happen when the looper runs, not within the click.
        h.detectButton.performClick();
        assertFalse(ready(false));
        ShadowLooper.idleMainLooper();
        assertTrue(ready(true));
    }
}
