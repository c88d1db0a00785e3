// Stand-in for SafeDK's logger: writes the line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(final String message) {
        Log.d("SafeDK", message);
    }
}
