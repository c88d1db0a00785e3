// Stand-in for the Google Mobile Ads status validator that a message info names.
package com.google.android.gms.internal.ads;

public final class StatusValidator {
    public static final StatusValidator INSTANCE = new StatusValidator();

    private StatusValidator() {
    }
}
