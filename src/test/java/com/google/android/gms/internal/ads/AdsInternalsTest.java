/*
 * Tests small classes in the ads internal package. The writers put a consent string, a bundle or a
 * JSON object under a fixed key, and the type number picks the key. MapEventHandler applies one
 * map event to either a zzg or a RenderModeController, again picked by the type number.
 * MappedFormatList maps integer codes to AdFormatType values.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.ads.internal.util.zzg;
import java.util.Arrays;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void writersPutTheirKeys() throws Exception {
        Bundle iab = new Bundle(), b = new Bundle(), pref = new Bundle(), pc = new Bundle();
        // The consent writer stores the same iab bundle instance, not a copy, as assertSame shows.
        new ConsentBundleWriter("cs", "fc", iab).write(b);
        assertEquals("cs", b.getString("consent_string"));
        assertEquals("fc", b.getString("fc_consent"));
        assertSame(iab, b.getBundle("iab_consent_info"));
        // Type 0 puts the bundle under "shared_pref".
        new JsonBundleWriter(pref, 0).write(b);
        assertSame(pref, b.getBundle("shared_pref"));

        pc.putString("k", "v");
        JSONObject j = new JSONObject();
        // Type 1 with a null bundle writes nothing. Given a bundle, it nests its keys under
        // device, then play_store, then parental_controls.
        new JsonBundleWriter(null, 1).write(j);
        assertEquals(0, j.length());
        new JsonBundleWriter(pc, 1).write(j);
        assertEquals("{\"device\":{\"play_store\":{\"parental_controls\":{\"k\":\"v\"}}}}", j.toString());
        JSONObject cache = new JSONObject(), s = new JSONObject();
        // Type 2 stores the object itself under "cache_state".
        new JsonBundleWriter(cache, 2).write(s);
        assertSame(cache, s.get("cache_state"));
    }

    private static HashMap<String, String> map(String k, String v) {
        HashMap<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    @Test
    public void mapEventKinds() {
        zzg g = new zzg();
        // "true" sets contentUrlOptedOut, and any other value, such as "no", clears it.
        new MapEventHandler(g, 0).handle(map("content_url_opted_out", "true"));
        assertTrue(g.contentUrlOptedOut);
        new MapEventHandler(g, 0).handle(map("content_url_opted_out", "no"));
        assertFalse(g.contentUrlOptedOut);

        // The controller starts in mode 1. "true" moves it to 2, and an empty value leaves it
        // unchanged. "false" moves it back to 1, while a second "false" in mode 1 throws.
        RenderModeController c = new RenderModeController(1);
        MapEventHandler h = new MapEventHandler(c, 1);
        h.handle(map("render_in_browser", "true"));
        assertEquals(2, c.getMode());
        h.handle(map("render_in_browser", ""));
        assertEquals(2, c.getMode());
        h.handle(map("render_in_browser", "false"));
        assertEquals(1, c.getMode());
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> h.handle(map("render_in_browser", "false")));
        assertEquals("Invalid render_in_browser state", e.getMessage());

        // Code 1 maps to BANNER, and unknown code 99 maps to AD_FORMAT_TYPE_UNSPECIFIED. The
        // comparison is list equality.
        assertEquals(Arrays.asList(AdFormatType.BANNER, AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED),
                new MappedFormatList(Arrays.asList(1, 99)));
    }
}
