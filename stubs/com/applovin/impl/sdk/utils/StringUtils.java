// Stand-in for the AppLovin SDK string utilities.
package com.applovin.impl.sdk.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isValidString(String str) {
        return str != null && !str.isEmpty();
    }
}
