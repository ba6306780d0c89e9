// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls; requests run through okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * A request being built: its setters return the request itself (R) so that calls chain.
 * params(key, value, isReplace...) keeps the parameters in order; a key given again replaces
 * the earlier value unless isReplace is false. execute(callback) sends it with OkGo's
 * OkHttpClient.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        putParam(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    /** The parameters given so far, by key (for logging). */
    public Map<String, List<String>> getParams() {
        return urlParamsMap;
    }

    /** A null value is left out. */
    private void putParam(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (replace) {
            values.clear();
        }
        values.add(value);
    }

    /** The url with the given parameters added to its query string. */
    protected HttpUrl urlWithParams() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /** The okhttp request to send. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Calls onStart here, sends the request, converts the response on okhttp's thread, then
     * posts onSuccess (or onError) followed by onFinish to the main thread.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(okGo, callback, e, null);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(okGo, callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(okGo, callback, t, response);
                    return;
                }
                final Response<T> success = Response.success(body, response);
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(success);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private void deliverError(OkGo okGo, final Callback<T> callback, Throwable t, okhttp3.Response raw) {
        final Response<T> error = Response.error(t, raw);
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
