// Stand-in for the marker type that a Google Mobile Ads builder constructor takes.
package com.google.android.gms.internal.ads;

public final class BuilderToken {
    private BuilderToken() {
    }
}
