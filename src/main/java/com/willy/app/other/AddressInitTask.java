package com.willy.app.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;

/**
 * Loads the province / city / county list for the address pickers from the asset city.json, off
 * the main thread, and hands it to the callback on the main thread: onDataInitSuccess with the
 * provinces, or onDataInitFailure when the asset can't be read or holds no province. A cancelled
 * task calls neither.
 */
public class AddressInitTask extends AsyncTask<Void, Void, ArrayList<Province>> {

    private static final String ASSET_NAME = "city.json";

    private Activity activity;
    private InitCallback callback;

    public AddressInitTask(Activity activity, InitCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(Void... params) {
        ArrayList<Province> data = new ArrayList<>();
        try {
            String json = readAsset(activity, ASSET_NAME);
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (IOException | JSONException e) {
            Logger.e(e, "area list not loaded");
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (result.size() > 0) {
            callback.onDataInitSuccess(result);
        } else {
            callback.onDataInitFailure();
        }
    }

    private static String readAsset(Activity activity, String name) throws IOException {
        InputStream in = activity.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public interface InitCallback {

        void onDataInitSuccess(ArrayList<Province> provinces);

        void onDataInitFailure();
    }
}
