// Stand-in for a Google Mobile Ads type that only marks one of DefaultSettings' constructors.
package com.google.android.gms.internal.ads;

public final class Checks {
    private Checks() {
    }
}
