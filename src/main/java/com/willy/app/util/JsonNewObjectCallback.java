package com.willy.app.util;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.willy.app.other.networkcallback.JsonObjectConvert;

import okhttp3.Response;

/**
 * OkGo callback that produces a fastjson JSONObject, with no loading dialog. Subclasses
 * implement onSuccess.
 */
public abstract class JsonNewObjectCallback extends AbsCallback<JSONObject> {

    private final JsonObjectConvert mConvert = new JsonObjectConvert();

    public JsonNewObjectCallback() {
        super();
    }

    /**
     * Runs on a worker thread: parses the body, then closes the response.
     */
    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        JSONObject jsonObject = mConvert.convertResponse(response);
        response.close();
        return jsonObject;
    }

    @Override
    public void onStart(Request<JSONObject, ? extends Request> request) {
    }

    @Override
    public abstract void onSuccess(com.lzy.okgo.model.Response<JSONObject> response);

    @Override
    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
        super.onError(response);
    }

    @Override
    public void onFinish() {
    }
}
