// Stand-in for the AppLovin SDK network request: URL, backup URL, headers, method, JSON body, the flag y
// passes to d(...), the empty response object and the timeout (milliseconds). Made with c.a(sdk).
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;

import java.util.Map;

public class c {
    public final String url;
    public final String backupUrl;
    public final Map<String, String> headers;
    public final String method;
    public final JSONObject body;
    public final boolean d;
    public final Object emptyResponse;
    public final int timeout;

    protected c(a builder) {
        url = builder.url;
        backupUrl = builder.backupUrl;
        headers = builder.headers;
        method = builder.method;
        body = builder.body;
        d = builder.d;
        emptyResponse = builder.emptyResponse;
        timeout = builder.timeout;
    }

    public static a a(n sdk) {
        return new a(sdk);
    }

    public static class a {
        protected final n sdk;
        protected String url;
        protected String backupUrl;
        protected Map<String, String> headers;
        protected String method;
        protected JSONObject body;
        protected boolean d;
        protected Object emptyResponse;
        protected int timeout;

        public a(n sdk) {
            this.sdk = sdk;
        }

        public a a(String url) {
            this.url = url;
            return this;
        }

        public a c(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public a a(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public a b(String method) {
            this.method = method;
            return this;
        }

        public a a(JSONObject body) {
            this.body = body;
            return this;
        }

        public a d(boolean value) {
            this.d = value;
            return this;
        }

        public a a(Object emptyResponse) {
            this.emptyResponse = emptyResponse;
            return this;
        }

        public a a(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public c a() {
            return new c(this);
        }
    }
}
