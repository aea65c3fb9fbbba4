package com.quameza.caac.weather.utils.fakeserver;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A form POST on a background thread; the answer comes back on the main thread.
 */
public class HttpUtil {

    /**
     * form is an url-encoded body such as "a=1&b=2". The listener gets the HTTP status and the
     * body, or -1 and the error text when nothing came back.
     */
    public static void post(final String url, final String form, final OnResponse onResponse) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code;
            String body;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                code = c.getResponseCode();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
                body = bytes.toString("UTF-8");
            } catch (Exception e) {
                code = -1;
                body = String.valueOf(e.getMessage());
            }
            final int responseCode = code;
            final String responseString = body;
            main.post(() -> onResponse.onResponse(responseCode, responseString));
        }).start();
    }

    public interface OnResponse {
        void onResponse(int responseCode, String responseString);
    }
}
