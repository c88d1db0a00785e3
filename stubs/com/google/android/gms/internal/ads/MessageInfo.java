// Stand-in for the protobuf lite message info: the default instance, the info string and its objects.
package com.google.android.gms.internal.ads;

public final class MessageInfo {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
