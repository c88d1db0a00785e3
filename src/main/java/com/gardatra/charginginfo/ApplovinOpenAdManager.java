/*
 * Receives the host activity's lifecycle start event and ad callbacks, as registered in
 * MainActivity.onCreate; the start handler and most callbacks have empty bodies.
 */
package com.gardatra.charginginfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class ApplovinOpenAdManager implements LifecycleObserver, MaxAdListener {

    /**
     * Runs each time the observed lifecycle reaches the started state, including returns from the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        throw null;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        throw null;
    }
}
