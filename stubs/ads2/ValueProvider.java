// Stand-in for the Google Mobile Ads (Dagger) provider: gives a value.
package ads2;

public interface ValueProvider {
    Object get();
}
