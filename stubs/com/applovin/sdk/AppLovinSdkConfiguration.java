// Stand-in for the AppLovin MAX SDK's configuration: the stand-in SDK has nothing to configure.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
