// Stand-in for the Google Mobile Ads consent state; ObjectFactory only creates it.
package ads2;

public final class ConsentState {
}
