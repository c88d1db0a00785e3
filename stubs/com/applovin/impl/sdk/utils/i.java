// Stand-in for the AppLovin SDK request utilities: URLs from the API_HOST setting and an endpoint, the
// request headers (none here) and the handling of an error code (logged).
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.impl.sdk.d.b;
import com.applovin.impl.sdk.n;

import java.util.HashMap;
import java.util.Map;

public final class i {
    private i() {
    }

    public static String a(String endpoint, n sdk) {
        return sdk.a(b.API_HOST) + "/" + endpoint;
    }

    // This stand-in has one host, so the backup URL is the main one.
    public static String b(String endpoint, n sdk) {
        return a(endpoint, sdk);
    }

    public static Map<String, String> e(n sdk) {
        return new HashMap<>();
    }

    public static void a(int errorCode, n sdk) {
        Log.w("AppLovinSdk", "Request failed with error code " + errorCode);
    }
}
