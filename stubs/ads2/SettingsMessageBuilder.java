// Stand-in for the builder of the Google Mobile Ads settings message (SettingsMessage).
package ads2;

public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder(BuilderToken token) {
        super(SettingsMessage.getDefaultInstance());
    }
}
