// Stand-in for the Google Mobile Ads (Dagger) module that an ad service's settings come from.
package ads2;

public final class AdsModule {
}
