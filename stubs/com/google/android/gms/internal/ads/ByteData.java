// Stand-in for the protobuf byte string of Google Mobile Ads messages.
package com.google.android.gms.internal.ads;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    private final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
