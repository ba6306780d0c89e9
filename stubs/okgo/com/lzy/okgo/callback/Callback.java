// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * What Request.execute reports to: onStart on the calling thread before sending;
 * convertResponse on okhttp's worker thread; then onSuccess or onError, and last onFinish, on the
 * main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
