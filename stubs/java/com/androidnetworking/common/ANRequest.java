// Stand-in for Fast Android Networking: a real HTTP request on a background thread, its JSON answer (or ANError) handed to the listener on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ANRequest<T extends ANRequest> {
    private final String method;
    private final String url;
    private final Map<String, String> pathParameters;
    private final Map<String, String> bodyParameters;
    private final Map<String, String> headers;

    public ANRequest(GetRequestBuilder builder) {
        this("GET", builder.url, builder.pathParameters, null, new LinkedHashMap<String, String>());
    }

    public ANRequest(PostRequestBuilder builder) {
        this("POST", builder.url, new LinkedHashMap<String, String>(), builder.bodyParameters, builder.headers);
    }

    private ANRequest(String method, String url, Map<String, String> pathParameters,
                      Map<String, String> bodyParameters, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        this.pathParameters = pathParameters;
        this.bodyParameters = bodyParameters;
        this.headers = headers;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        new Thread(() -> {
            Runnable answer;
            try {
                JSONObject response = new JSONObject(fetch());
                answer = () -> listener.onResponse(response);
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                answer = () -> listener.onError(error);
            }
            new Handler(Looper.getMainLooper()).post(answer);
        }).start();
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        new Thread(() -> {
            Runnable answer;
            try {
                JSONArray response = new JSONArray(fetch());
                answer = () -> listener.onResponse(response);
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                answer = () -> listener.onError(error);
            }
            new Handler(Looper.getMainLooper()).post(answer);
        }).start();
    }

    private String fetch() throws Exception {
        String target = url;
        for (Map.Entry<String, String> p : pathParameters.entrySet()) {
            target = target.replace("{" + p.getKey() + "}", String.valueOf(p.getValue()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setRequestMethod(method);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            connection.setRequestProperty(h.getKey(), h.getValue());
        }
        if (bodyParameters != null) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> b : bodyParameters.entrySet()) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(b.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(b.getValue()), "UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
        }
        String text = body.toString("UTF-8");
        if (code / 100 != 2) {
            // The status code and body go only into the message here, whereas Fast Android
            // Networking's ANError carries them as an error code and an error body.
            throw new ANError("responseFromServerError " + code + ": " + text);
        }
        return text;
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        final String url;
        final Map<String, String> pathParameters = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public T addPathParameter(String key, String value) {
            pathParameters.put(key, value);
            return (T) this;
        }

        /**
         * The tag is ignored here, unlike Fast Android Networking, where
         * AndroidNetworking.cancel(tag) can cancel the request by it.
         */
        public T setTag(Object tag) {
            return (T) this;
        }

        /**
         * Priority is ignored here, while Fast Android Networking uses it to order queued
         * requests.
         */
        public T setPriority(Priority priority) {
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public T addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        /**
         * As in the GET builder, the tag and priority are ignored here.
         */
        public T setTag(Object tag) {
            return (T) this;
        }

        public T setPriority(Priority priority) {
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
