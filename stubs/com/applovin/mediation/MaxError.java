// Stand-in for the AppLovin MAX SDK's error: the stand-in SDK never fails, so it carries nothing.
package com.applovin.mediation;

public interface MaxError {
}
