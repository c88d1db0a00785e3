// Stand-in for the Google Mobile Ads request tracker; ObjectFactory only creates it.
package ads2;

public final class RequestTracker {
}
