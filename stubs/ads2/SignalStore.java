// Stand-in for the Google Mobile Ads signal store; ObjectFactory only creates it.
package ads2;

public final class SignalStore {
}
