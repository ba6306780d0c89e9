/*
 * Bridges an invitation web page to native actions: the page reads the user type given at
 * construction, saves an image to the gallery, shares a link to WeChat or closes the screen.
 * savePicture and shareWechat report results through showToast, which posts each message to the
 * activity's UI thread.
 */
package com.willy.app.inface;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 邀请页面的 JS 接口，以 "android" 加到网页（InvitationWebActivity、WeexWebActivity）。
 * Page scripts call these on the WebView's bridge thread, so view work goes to the UI thread.
 */
public class InvitationJS {

    private Context mContext;
    private int mUserType;
    private Activity mActivity;

    public InvitationJS(AgentWeb agentWeb, Context context, int userType, Activity activity) {
        mContext = context;
        mUserType = userType;
        mActivity = activity;
    }

    /**
     * 当前用户类型（1..8）
     */
    @JavascriptInterface
    public int getUserType() {
        return mUserType;
    }

    /**
     * 保存邀请图片到相册。Without the storage permission it is asked for with request code 1,
     * which InvitationWebActivity asks again after a denial unless the user chose not to be asked
     * again; the page calls again afterwards.
     */
    @JavascriptInterface
    public void savePicture(String imageUrl) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is what the hosting activity matches in its permission callback.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        try {
            // The bridge thread is not the main thread, so the download may block here.
            File file = Glide.with(mContext).load(imageUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            // Copies the downloaded file into the system gallery, using the file name as the title
            // and no description.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            showToast("保存成功");
        } catch (Exception e) {
            // Any exception from the download, the wait or the gallery insert lands here, so the
            // page only ever sees one generic failure message.
            showToast("保存失败");
        }
    }

    /**
     * 分享邀请链接到微信
     *
     * @param scene 1 好友，其他 朋友圈
     */
    @JavascriptInterface
    public void shareWechat(String title, String content, String url, int scene) {
        // The same app id string goes to createWXAPI and registerApp, and registration happens
        // before sendReq.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The share thumbnail is always this drawable, scaled to 160 by 160 pixels and encoded as
        // PNG; the quality value 100 has no effect on PNG.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.home_pic_course2);
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();
        // The scaled copy is recycled only after its bytes are in thumbData, so the message keeps
        // its own byte array.
        thumbBitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives requests made at different moments distinct
        // transaction strings.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only scene 1 goes to a chat; 0, 2 or any other value goes to the timeline.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close() {
        mActivity.finish();
    }

    /**
     * Bridge methods run off the main thread and toasts must be shown on it, hence the post.
     */
    private void showToast(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(message);
            }
        });
    }
}
