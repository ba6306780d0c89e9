package com.willy.app.common;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.willy.app.push.PushUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the application context for code with none of its own (UrlUtil reads it
 * in its static initializer), and sets up logging, the HTTP client (Glide's pictures go through it
 * too) and push before any screen starts.
 */
public class MyApplication extends Application {

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        PushUtils.init(this);
    }

    /**
     * When the system property "server" holds an address (for example http://127.0.0.1:8123), each
     * request goes to that scheme, host and port with its path and query unchanged. Without it,
     * requests go to the addresses UrlUtil builds.
     */
    private static class ServerInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
