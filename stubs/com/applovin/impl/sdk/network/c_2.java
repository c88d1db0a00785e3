// Stand-in for the AppLovin SDK network request: URL, backup URL, headers, method, JSON body, the flag y_2
// passes to d(...), the empty response object and the timeout (milliseconds). Made with c_2.a(sdk).
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

import java.util.Map;

public class c_2 {
    public final String url;
    public final String backupUrl;
    public final Map<String, String> headers;
    public final String method;
    public final JSONObject body;
    public final boolean d;
    public final Object emptyResponse;
    public final int timeout;

    protected c_2(a_2 builder) {
        url = builder.url;
        backupUrl = builder.backupUrl;
        headers = builder.headers;
        method = builder.method;
        body = builder.body;
        d = builder.d;
        emptyResponse = builder.emptyResponse;
        timeout = builder.timeout;
    }

    public static a_2 a(n_2 sdk) {
        return new a_2(sdk);
    }

    public static class a_2 {
        protected final n_2 sdk;
        protected String url;
        protected String backupUrl;
        protected Map<String, String> headers;
        protected String method;
        protected JSONObject body;
        protected boolean d;
        protected Object emptyResponse;
        protected int timeout;

        public a_2(n_2 sdk) {
            this.sdk = sdk;
        }

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public a_2 c(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public a_2 a(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public a_2 b(String method) {
            this.method = method;
            return this;
        }

        public a_2 a(JSONObject body) {
            this.body = body;
            return this;
        }

        public a_2 d(boolean value) {
            this.d = value;
            return this;
        }

        public a_2 a(Object emptyResponse) {
            this.emptyResponse = emptyResponse;
            return this;
        }

        public a_2 a(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
