// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * A callback whose result is the response body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String text = body.string();
        response.close();
        return text;
    }
}
