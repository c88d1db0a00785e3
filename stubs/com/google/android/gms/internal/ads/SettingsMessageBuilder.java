// Stand-in for the builder of the Google Mobile Ads settings message (SettingsMessage).
package com.google.android.gms.internal.ads;

public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder(BuilderToken token) {
        super(SettingsMessage.getDefaultInstance());
    }
}
