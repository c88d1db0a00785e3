// Stand-in for the Google Mobile Ads surface enum: only the two values these files name.
package ads2;

public enum AdSurface {
    BANNER,
    AD_LOADER
}
