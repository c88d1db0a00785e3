/*
 * Keeps three consent values given at construction and copies them into a Bundle each time write
 * is called.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class ConsentBundleWriter implements SignalWriter {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsentInfo;

    public ConsentBundleWriter(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void write(Object obj) {
        // A non-Bundle argument throws ClassCastException, and null fields are still stored under
        // their keys as null entries.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", consentString);
        bundle.putString("fc_consent", fcConsent);
        bundle.putBundle("iab_consent_info", iabConsentInfo);
    }
}
