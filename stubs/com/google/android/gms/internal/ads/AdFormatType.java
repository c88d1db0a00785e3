// Stand-in for the Google Mobile Ads ad format enum: forNumber gives null for a number it does not know.
package com.google.android.gms.internal.ads;

public enum AdFormatType {
    AD_FORMAT_TYPE_UNSPECIFIED(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED(3),
    NATIVE(4);

    private final int number;

    AdFormatType(int number) {
        this.number = number;
    }

    public static AdFormatType forNumber(int number) {
        for (AdFormatType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
