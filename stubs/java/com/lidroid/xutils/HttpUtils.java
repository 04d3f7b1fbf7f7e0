/*
 * Stand-in for xUtils' HTTP client (not served by any registry). send() posts the params as multipart/form-data over HttpURLConnection on a
 * thread of its own and calls the callback on the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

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

public class HttpUtils {
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public void configTimeout(int millis) {
        connectTimeout = millis;
    }

    public void configSoTimeout(int millis) {
        readTimeout = millis;
    }

    /**
     * Unlike xUtils, whose send returns an HttpHandler that can cancel the request and also
     * reports start and loading to the callback, this stub returns nothing and calls only
     * onSuccess or onFailure.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    @SuppressWarnings("unchecked")
                    final ResponseInfo<T> response = new ResponseInfo<T>((T) execute(method, url, params));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final HttpException e) {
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

    private String execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method.name());
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            if (method == HttpRequest.HttpMethod.POST) {
                String boundary = "----" + UUID.randomUUID();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = connection.getOutputStream()) {
                    writeMultipart(out, boundary, params);
                }
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new HttpException(status, "HTTP " + status + " " + connection.getResponseMessage(), null);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new HttpException(0, e.toString(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void writeMultipart(OutputStream out, String boundary, RequestParams params) throws IOException {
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
