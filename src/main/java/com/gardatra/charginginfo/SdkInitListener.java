/*
 * Receives the ad SDK's initialization callback started in MainActivity.onCreate; its handler is
 * empty, so initialization triggers nothing further.
 */
package com.gardatra.charginginfo;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
