// Stand-in for the AppLovin SDK request utilities: URLs from the API_HOST setting and an endpoint, the
// request headers (none here) and the handling of an error code (logged).
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.impl.sdk.d.b_2;
import com.applovin.impl.sdk.n_2;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    private i_2() {
    }

    public static String a(String endpoint, n_2 sdk) {
        return sdk.a(b_2.API_HOST) + "/" + endpoint;
    }

    // This stand-in has one host, so the backup URL is the main one.
    public static String b(String endpoint, n_2 sdk) {
        return a(endpoint, sdk);
    }

    public static Map<String, String> e(n_2 sdk) {
        return new HashMap<>();
    }

    public static void a(int errorCode, n_2 sdk) {
        Log.w("AppLovinSdk", "Request failed with error code " + errorCode);
    }
}
