// Stand-in for the Google Mobile Ads (Dagger) factory: a provider that creates its value on each call.
package com.google.android.gms.internal.ads;

public interface ValueFactory extends ValueProvider {
    Object create();

    @Override
    default Object get() {
        return create();
    }
}
