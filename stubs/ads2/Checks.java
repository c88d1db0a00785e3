// Stand-in for the Google Mobile Ads (Dagger) preconditions.
package ads2;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
