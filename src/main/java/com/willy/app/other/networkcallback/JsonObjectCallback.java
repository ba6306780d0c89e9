/*
 * An OkGo callback that turns the response body into a fastjson JSONObject. When built with a
 * non-null Context, it shows a loading dialog from onStart until onFinish. Parsing is delegated to
 * JsonObjectConvert on the worker thread, and the response is closed afterwards. onSuccess is left
 * empty here.
 */
package com.willy.app.other.networkcallback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.willy.app.view.StringLoadingDialog;

import okhttp3.Response;

public class JsonObjectCallback extends AbsCallback<JSONObject>{

    private final JsonObjectConvert mConvert = new JsonObjectConvert();
    /**
     * Null when no Context is given, so the show and dismiss steps are skipped.
     */
    private StringLoadingDialog mDialog;

    public JsonObjectCallback() {
        super();
    }

    public JsonObjectCallback(Context context) {
        super();
        if(context != null){
            mDialog = new StringLoadingDialog(context);
            // The user can dismiss the dialog by tapping outside it before the request ends.
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     *  该方法是子线程处理，不能做ui相关的工作
     *  主要作用是解析网络返回的 response 对象，生产onSuccess回调中需要的数据对象
     *  这里的解析工作不同的业务逻辑基本都不一样,所以需要自己实现,以下给出的时模板代码,实际使用根据需要修改
     */
    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        JSONObject jsonObject = mConvert.convertResponse(response);
        // Closing runs even when the converter returned null for a missing body.
        response.close();
        return jsonObject;
    }

    /**
     * 请求网络开始前，UI线程
     */
    @Override
    public void onStart(Request<JSONObject, ? extends Request> request) {
        if(mDialog != null){
            mDialog.show();
        }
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
        super.onError(response);
    }

    /**
     * 请求结束，UI线程
     */
    @Override
    public void onFinish() {
        // The isShowing check skips dismissal when the dialog was already closed by an outside
        // tap.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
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
