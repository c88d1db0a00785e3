// Stand-in for the protobuf lite message marker that Google Mobile Ads messages and builders carry.
package com.google.android.gms.internal.ads;

public interface ProtoMessage {
}
