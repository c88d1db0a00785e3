// Stand-in for the Google Mobile Ads client utilities: turns a bundle into JSON (nested bundles become
// nested objects).
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzay {
    private static final zzay INSTANCE = new zzay();

    public static zzay zzb() {
        return INSTANCE;
    }

    public JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? bundleToJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }
}
