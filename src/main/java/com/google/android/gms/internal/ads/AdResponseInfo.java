/*
 * Read-only view of an ad response message, giving its request info bytes, size info and integer
 * status.
 */
package com.google.android.gms.internal.ads;

public abstract interface AdResponseInfo extends ProtoMessage {
    public abstract ByteData getRequestInfo();

    public abstract SizeInfo getSizeInfo();

    public abstract int getStatus();
}
