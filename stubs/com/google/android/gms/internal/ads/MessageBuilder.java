// Stand-in for the Google Mobile Ads (protobuf lite) message builder: holds the message it builds and copies
// it before the first write, so a shared default message is never changed.
package com.google.android.gms.internal.ads;

public class MessageBuilder {
    public ProtoMessageBase instance;
    private boolean copied;

    public MessageBuilder(ProtoMessageBase defaultInstance) {
        instance = defaultInstance;
    }

    public void copyOnWrite() {
        if (!copied) {
            instance = instance.copy();
            copied = true;
        }
    }
}
