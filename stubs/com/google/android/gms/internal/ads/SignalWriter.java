// Stand-in for the Google Mobile Ads signal interface: writes itself into a bundle or JSON object.
package com.google.android.gms.internal.ads;

public interface SignalWriter {
    void write(Object obj);
}
