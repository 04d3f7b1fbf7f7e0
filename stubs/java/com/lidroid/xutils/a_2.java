/*
 * Stand-in for xUtils' HTTP client (not served by any registry), under the obfuscated name the
 * app's callers use. send() posts the params as multipart/form-data over HttpURLConnection on a
 * thread of its own and calls the callback on the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.b.b;
import com.lidroid.xutils.c.f;
import com.lidroid.xutils.c.h;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

public class a_2 {
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public void configTimeout(int millis) {
        connectTimeout = millis;
    }

    public void configSoTimeout(int millis) {
        readTimeout = millis;
    }

    public <T> void send(final com.lidroid.xutils.c.b.d method, final String url, final f params,
                         final com.lidroid.xutils.c.a.d<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    @SuppressWarnings("unchecked")
                    final h<T> response = new h<T>((T) execute(method, url, params));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final b e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "xutils-http").start();
    }

    private String execute(com.lidroid.xutils.c.b.d method, String url, f params) throws b {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method.name());
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            if (method == com.lidroid.xutils.c.b.d.POST) {
                String boundary = "----" + UUID.randomUUID();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = connection.getOutputStream()) {
                    writeMultipart(out, boundary, params);
                }
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new b(status, "HTTP " + status + " " + connection.getResponseMessage(), null);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new b(0, e.toString(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void writeMultipart(OutputStream out, String boundary, f params) throws IOException {
        for (Map.Entry<String, String> text : params.getTexts().entrySet()) {
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + text.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + text.getValue() + "\r\n");
        }
        for (Map.Entry<String, File> part : params.getFiles().entrySet()) {
            File file = part.getValue();
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                    + "\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            out.write(Files.readAllBytes(file.toPath()));
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
