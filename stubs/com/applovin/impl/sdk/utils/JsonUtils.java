// Stand-in for the AppLovin SDK JSON utilities.
package com.applovin.impl.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    // Puts the string under the key; a key JSONObject refuses (null) is left out.
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // left out
        }
    }
}
