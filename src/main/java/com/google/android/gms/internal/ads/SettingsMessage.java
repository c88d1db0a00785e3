/*
 * Message type holding count, status, timestamp and payload, with one default instance created and
 * registered when the class is initialized; dispatch returns objects asked for by number.
 */
package com.google.android.gms.internal.ads;

public final class SettingsMessage extends ProtoMessageBase implements ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int count;
    private int status;
    private long timestamp;
    private ByteData payload = ByteData.EMPTY;

    @Override
    public final Object dispatch(int i, Object obj) {
        // Cases are shifted by one, so i = 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder, 6 the default, and 2 or any other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusValidator.INSTANCE, "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder((BuilderToken) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once during class initialization, so getDefaultInstance returns the same registered
        // object each time.
        SettingsMessage settings = new SettingsMessage();
        DEFAULT_INSTANCE = settings;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, settings);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
