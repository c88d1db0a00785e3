// Stand-in for the Google Mobile Ads range spec: a range (start, end) and a third value, as ObjectFactory gives them.
package com.google.android.gms.internal.ads;

public final class RangeSpec {
    public final int start;
    public final int end;
    public final int value;

    public RangeSpec(int start, int end, int value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
