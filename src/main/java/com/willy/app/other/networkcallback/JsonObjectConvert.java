/*
 * Reads the whole response body as a string and parses it with fastjson. It returns null when the
 * response has no body.
 */
package com.willy.app.other.networkcallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonObjectConvert implements Converter<JSONObject> {
    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;

        // A top-level JSON array parses to a JSONArray, so this cast throws ClassCastException for
        // array bodies.
        JSONObject result = (JSONObject) JSON.parse(body.string());

        return result;


    }

}
