// Stand-in for the Google Mobile Ads signals message: the two numbers the ad id task sets.
package com.google.android.gms.internal.ads;

public final class SignalsProto extends ProtoMessageBase {
    public long first;
    public long second;

    public static void setFirst(SignalsProto message, long value) {
        message.first = value;
    }

    public static void setSecond(SignalsProto message, long value) {
        message.second = value;
    }

    // This stand-in answers no dispatch requests.
    @Override
    public Object dispatch(int i, Object obj) {
        return null;
    }
}
