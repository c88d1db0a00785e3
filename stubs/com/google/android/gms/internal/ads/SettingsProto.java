// Stand-in for the Google Mobile Ads settings message: only its shared default instance is used.
package com.google.android.gms.internal.ads;

public final class SettingsProto extends ProtoMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

    public static SettingsProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // This stand-in answers no dispatch requests.
    @Override
    public Object dispatch(int i, Object obj) {
        return null;
    }
}
