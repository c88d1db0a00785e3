/*
 * Checks y's payload building and its POST path under Robolectric, using an anonymous y with
 * endpoint "ep", own field own=1 and timeout 5000. The first test switches the flags dy, dA and dC
 * on an n one at a time and compares the payloads i() returns. The second runs a local HttpServer
 * and checks both what reaches the server and what reaches the callback.
 */
package com.applovin.impl.sdk.f;

import static org.junit.Assert.*;

import com.applovin.impl.sdk.d.b;
import com.applovin.impl.sdk.n;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YTest {
    private static y task(n sdk) {
        return new y("t", sdk) {
            public String a() { return "ep"; }
            public void a(JSONObject p) {
                try { p.put("own", 1); } catch (JSONException e) { throw new RuntimeException(e); }
            }
            public int h() { return 5000; }
            public void run() {}
        };
    }

    @Test
    public void payloadFieldsByFlag() throws Exception {
        n sdk = new n("user");
        // With every flag at its default, only the subclass field remains, even though a user id
        // was given.
        assertEquals("{\"own\":1}", task(sdk).i().toString());
        sdk.a(b.dA, true);
        JSONObject p = task(sdk).i();
        assertEquals(2, p.length());
        assertEquals(sdk.n(), p.getString("compass_random_token"));
        // dA is cleared before dC is set, so each payload holds one optional field plus own, hence
        // the length 2.
        sdk.a(b.dA, false);
        sdk.a(b.dC, true);
        p = task(sdk).i();
        assertEquals(2, p.length());
        assertEquals(sdk.o(), p.getString("applovin_random_token"));
        sdk.a(b.dy, true);
        assertEquals("user", task(sdk).i().getString("cuid"));
        // An empty user id fails isValidString, so cuid is left out even with dy on.
        n noUser = new n("");
        noUser.a(b.dy, true);
        assertEquals("{\"own\":1}", task(noUser).i().toString());
    }

    @Test
    public void postsToServerAndReportsReply() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> got = new ArrayList<>(), res = new ArrayList<>();
        int[] status = {200};
        // Records method, path and body, and always replies with the same JSON body under whatever
        // status status[0] holds at that moment.
        server.createContext("/", ex -> {
            got.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] r = "{\"r\":1}".getBytes("UTF-8");
            ex.sendResponseHeaders(status[0], r.length);
            ex.getResponseBody().write(r);
            ex.close();
        });
        server.start();
        try {
            n sdk = new n("u");
            sdk.a(b.API_HOST, "http://127.0.0.1:" + server.getAddress().getPort());
            com.applovin.impl.sdk.network.b.c<JSONObject> cb = new com.applovin.impl.sdk.network.b.c<>() {
                public void a(int code, String msg, JSONObject body) { res.add("fail " + code + " " + body); }
                public void a(JSONObject body, int code) { res.add("ok " + code + " " + body); }
            };
            y t = task(sdk);
            t.a(new JSONObject("{\"x\":1}"), cb);
            // The test relies on the first request having finished by this line, so the 500
            // applies only to the second request.
            status[0] = 500;
            t.a(new JSONObject(), cb);
            assertEquals(Arrays.asList("POST /ep {\"x\":1}", "POST /ep {}"), got);
            // A 500 still reaches the failure callback with the reply body parsed.
            assertEquals(Arrays.asList("ok 200 {\"r\":1}", "fail 500 {\"r\":1}"), res);
        } finally {
            server.stop(0);
        }
    }
}
