/*
 * Reacts to a map of string event parameters, with kind choosing which key is read and which
 * target is updated. Kind 0 passes content_url_opted_out to the target as a boolean, and any other
 * kind reads render_in_browser and switches a RenderModeController. The map is cast to HashMap, so
 * other Map types throw ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.HashMap;
import java.util.Map;

public final class MapEventHandler implements MapEventListener {
    public final int kind;
    public final Object target;

    public MapEventHandler(Object obj, int i) {
        this.kind = i;
        target = obj;
    }

    @Override
    public final void handle(Map map) {
        switch (kind) {
            case 0:
                // A missing key gives false, because Boolean.parseBoolean returns false for null.
                boolean parseBoolean = Boolean.parseBoolean((String) ((HashMap) map).get("content_url_opted_out"));
                zzg targetObject = (zzg) target;
                targetObject.zzx(parseBoolean);
                return;
            default:
                String str = (String) ((HashMap) map).get("render_in_browser");
                // An absent or empty value leaves the render mode unchanged.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        RenderModeController targetObject2 = (RenderModeController) target;
                        // Only case-insensitive "true" takes this branch; any other non-empty
                        // value, such as "yes", switches the other way.
                        if (Boolean.parseBoolean(str)) {
                            targetObject2.switchMode(1, 2);
                            return;
                        } else {
                            targetObject2.switchMode(2, 1);
                            return;
                        }
                    } catch (Exception e) {
                        // Any failure, including a target that is not a RenderModeController, is
                        // rethrown unchecked with its cause kept.
                        throw new IllegalStateException("Invalid render_in_browser state", e);
                    }
                } else {
                    return;
                }
        }
    }
}
