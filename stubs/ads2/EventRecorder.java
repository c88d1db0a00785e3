// Stand-in for the Google Mobile Ads event recorder; ObjectFactory only creates it.
package ads2;

public final class EventRecorder {
}
