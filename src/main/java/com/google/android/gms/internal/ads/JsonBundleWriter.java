/*
 * Writes the stored payload into the object given to write, with kind choosing the target type and
 * key. Kind 0 puts a Bundle into a Bundle under shared_pref, kind 1 converts a Bundle to JSON
 * under device, play_store, parental_controls, and any other kind puts a JSONObject under
 * cache_state. JSON errors are logged and swallowed, so write never throws JSONException.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBundleWriter implements SignalWriter {
    public final int kind;
    public final Object payload;

    public JsonBundleWriter(Object obj, int i) {
        this.kind = i;
        payload = obj;
    }

    @Override
    public final void write(Object obj) {
        switch (kind) {
            case 0:
                ((Bundle) obj).putBundle("shared_pref", (Bundle) payload);
                return;
            case 1:
                JSONObject json = (JSONObject) obj;
                Bundle bundle = (Bundle) payload;
                // A null payload writes nothing and leaves the JSON unchanged.
                if (bundle != null) {
                    try {
                        zzbw.zzf(zzbw.zzf(json, "device"), "play_store").put("parental_controls", zzay.zzb().bundleToJson(bundle));
                        return;
                    } catch (JSONException e) {
                        zze.zza("Failed putting parental controls bundle.");
                        return;
                    }
                }
                return;
            default:
                JSONObject stateJson = (JSONObject) obj;
                try {
                    // For example, kind 2 with an empty JSONObject payload adds an empty
                    // cache_state object.
                    stateJson.put("cache_state", (JSONObject) payload);
                    return;
                } catch (JSONException e2) {
                    zze.zza("Unable to get cache_state");
                    return;
                }
        }
    }
}
