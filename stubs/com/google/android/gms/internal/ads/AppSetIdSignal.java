// Stand-in for the Google Mobile Ads app set id signal: the id and its scope.
package com.google.android.gms.internal.ads;

public final class AppSetIdSignal {
    public final String id;
    public final int scope;

    public AppSetIdSignal(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
