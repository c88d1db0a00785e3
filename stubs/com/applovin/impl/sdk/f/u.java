// Stand-in for the AppLovin SDK response task: posts the request's JSON body to the request's URL and hands the
// status and the parsed reply (an empty reply is the request's empty response) to a(T, status) on 2xx, else to
// a(status, message, body); a failed connection or a reply that is not JSON gives a(-1, message, empty response).
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.d.b;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.c;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class u<T> extends a {
    private final c request;
    // The settings for the backup url and the retries: only kept, this stand-in posts once to the main url.
    private b<?> backupUrlSetting;
    private b<?> retrySetting;

    public u(c request, n sdk) {
        super("u", sdk);
        this.request = request;
    }

    public void a(b<?> setting) {
        backupUrlSetting = setting;
    }

    public void b(b<?> setting) {
        retrySetting = setting;
    }

    public abstract void a(int errorCode, String message, T body);

    public abstract void a(T body, int statusCode);

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        int status;
        String message;
        Object body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(request.timeout);
                connection.setReadTimeout(request.timeout);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.body != null) {
                    byte[] bytes = request.body.toString().getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bytes);
                    }
                }
                status = connection.getResponseCode();
                message = connection.getResponseMessage();
                String text = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
                body = text.trim().isEmpty() ? request.emptyResponse : new JSONTokener(text).nextValue();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            a(-1, e.toString(), (T) request.emptyResponse);
            return;
        }
        if (status >= 200 && status < 300) {
            a((T) body, status);
        } else {
            a(status, message, (T) body);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
