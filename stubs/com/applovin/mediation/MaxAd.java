// Stand-in for the AppLovin MAX SDK's ad: a blank ad that knows only its ad unit.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
