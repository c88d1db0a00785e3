/*
 * Message builder that starts from the default SettingsProto instance; the marker argument is
 * ignored, so both constructors behave the same.
 */
package com.google.android.gms.internal.ads;

public final class DefaultSettings extends MessageBuilder implements ProtoMessage {
    public DefaultSettings() {
        super(SettingsProto.defaultInstance());
    }

    public DefaultSettings(Checks marker) {
        super(SettingsProto.defaultInstance());
    }
}
