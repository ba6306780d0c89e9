// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET: the parameters go into the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder()
                .url(urlWithParams())
                .headers(headers.build())
                .tag(tag)
                .get()
                .build();
    }
}
