// Stand-in for the Google Mobile Ads size message that an ad response info carries.
package ads2;

public final class SizeInfo {
}
