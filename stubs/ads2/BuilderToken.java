// Stand-in for the marker type that a Google Mobile Ads builder constructor takes.
package ads2;

public final class BuilderToken {
    private BuilderToken() {
    }
}
