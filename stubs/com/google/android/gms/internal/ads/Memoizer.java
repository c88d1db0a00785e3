// Stand-in for the Google Mobile Ads (Dagger) memoizer: asks its provider once and then keeps the value.
package com.google.android.gms.internal.ads;

public final class Memoizer {
    private Memoizer() {
    }

    public static ValueProvider memoize(final ValueProvider provider) {
        return new ValueProvider() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
