/*
 * Does the same conversion as JsonObjectCallback but never shows a dialog. The Context constructor
 * ignores its argument, and onStart, onSuccess and onFinish do nothing. convertResponse parses the
 * body with JsonObjectConvert on a worker thread and then closes the response.
 */
package com.willy.app.other.networkcallback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import okhttp3.Response;

public class JsonObjectNotDialogCallback extends AbsCallback<JSONObject>{

    private final JsonObjectConvert mConvert = new JsonObjectConvert();

    public JsonObjectNotDialogCallback() {
        super();
    }

    /**
     * The Context is not stored or used, so this behaves the same as the no-argument constructor.
     */
    public JsonObjectNotDialogCallback(Context context) {
        super();
    }

    /**
     *  该方法是子线程处理，不能做ui相关的工作
     *  主要作用是解析网络返回的 response 对象，生产onSuccess回调中需要的数据对象
     *  这里的解析工作不同的业务逻辑基本都不一样,所以需要自己实现,以下给出的时模板代码,实际使用根据需要修改
     */
    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        // A missing body yields a null result; the response is still closed afterwards.
        JSONObject jsonObject = mConvert.convertResponse(response);
        response.close();
        return jsonObject;
    }

    /**
     * 请求网络开始前，UI线程
     */
    @Override
    public void onStart(Request<JSONObject, ? extends Request> request) {
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
        // Leaves error handling to AbsCallback's default behaviour.
        super.onError(response);
    }

    /**
     * 请求结束，UI线程
     */
    @Override
    public void onFinish() {
    }

    private boolean isJson(String response){
        boolean isJson;
        try{
            JSON.parseObject(response);
            isJson = true;
        }catch (Exception e){
            isJson = false;
        }
        return isJson;
    }
}
