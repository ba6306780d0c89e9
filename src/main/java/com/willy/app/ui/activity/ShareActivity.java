/*
 * Shows a list of shareable items fetched from the server and lets the user send one to QQ, Qzone,
 * a WeChat chat or WeChat Timeline. initData creates the WeChat and QQ SDK handles, binds the
 * adapter to mShareInfoList, and starts two OkGo requests: one for the rule banner and rule
 * background images, and one for the share items of the user stored in preferences. Tapping an
 * item copies its logo URL, title, content and link into fields and opens a bottom dialog. The
 * dialog's click handler reads those fields and calls shareToQQ directly, or for WeChat goes
 * through downLoadLogo, which fetches the logo on a worker thread before building the message.
 * mBuffer is a scratch builder shared by the item click and the rules callback, so each use clears
 * it first.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.willy.app.R;
import com.willy.app.adapter.ShareAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ShareInfo;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ShareWarningDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Description : 分享有奖
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These four views are assigned by ShareActivity_ViewBinding from the decor view; mTvRight and
     * mIvRules also forward taps to clickView.
     */
    @BindView(R.id.tv_actionbar_title) TextView mTvTitle;
    @BindView(R.id.tv_actionbar_right) TextView mTvRight;
    @BindView(R.id.iv_share_rules) ImageView mIvRules;
    @BindView(R.id.rv_share_list) RecyclerView mRvList;
    /**
     * Created and registered in initData; shareToWechat and shareToWechat3 check it for an
     * installed client before sending.
     */
    private IWXAPI mWxapi;
    private Tencent mTencent;
    /**
     * The adapter was built with this same list instance, so items added in wechatInfo appear once
     * notifyDataSetChanged runs; onItemClick positions index into it.
     */
    private ArrayList<ShareInfo> mShareInfoList;
    private ShareAdapter mShareAdapter;
    /**
     * Reused for every image URL, so each caller clears it before appending; otherwise the
     * previous URL would end up in front of the new one.
     */
    private StringBuffer mBuffer;
    /**
     * Replaced by a new Dialog on each item tap; onClick dismisses whichever one is current.
     */
    private Dialog mBottomDialog;//创建dialog
    /**
     * Logo, title, content and link of the last tapped item; they stay null until an item is
     * tapped and are read by onClick when a share target is chosen.
     */
    private String mShareLogoUrl;//获取原有的分享图片地址
    private String mShareTitle;//获取原有的分享标题
    private String mShareContent;//获取原有的分享内容
    private String mShareUrl;//获取原有的分享链接
    /**
     * Full rule background URL, null until the rules request succeeds; it is passed to
     * ShareWarningDialog when the rules image is tapped.
     */
    private String mShareBgUrl;//规则的背景图

    @Override
    protected int initView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        //初始化头部
        mTvTitle.setText("分享赚潮币");
        mTvRight.setText("查看奖励");

        //注册到微信
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");

        //注册到QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        //绑定adapter
        mShareInfoList = new ArrayList<>();
        mShareAdapter = new ShareAdapter(R.layout.item_share_image, mShareInfoList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mShareAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView comes first; the empty layout shows while the list has no items.
        mShareAdapter.bindToRecyclerView(mRvList);
        mShareAdapter.setEmptyView(R.layout.layout_share_empty);

        // Created before shareRules, because that request's callback appends to it.
        mBuffer = new StringBuffer();
        shareRules();

        // The user JSON stored under key "u" supplies the id, type and mobile for the share list
        // request, so a user must have been saved there before this screen opens.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        wechatInfo(userInfo.getId(), userInfo.getUserType(), userInfo.getMobile());
    }

    @Override
    protected void initEvent() {
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects positions outside the list; for example, position 0 on an empty list is
                // ignored.
                if (mShareInfoList.size() > 0 && position < mShareInfoList.size() && position >= 0) {
                    ShareInfo shareInfo = mShareInfoList.get(position);

                    // Clearing first keeps a URL left by shareRules or an earlier tap out of this
                    // one; the logo name is then appended to the fixed image host path.
                    if (mBuffer.length() > 0) {
                        mBuffer.delete(0, mBuffer.length());
                    }
                    mShareLogoUrl = mBuffer.append("http://image.app.example/consumer/")
                            .append("wechat/")
                            .append(shareInfo.getShareLogo())
                            .toString();

                    mShareTitle = shareInfo.getShareTitle();
                    mShareContent = shareInfo.getShareContent();
                    mShareUrl = shareInfo.getShareUrl();

                    // The fields are set before the dialog opens because onClick reads them
                    // instead of receiving the item.
                    showShareDialog();
                }
            }
        });
    }

    /**
     * Called through the debounced listeners in ShareActivity_ViewBinding; the action-bar right
     * text and the rl_share_see row both open ShareStatisticActivity.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_actionbar_right, R.id.rl_share_see, R.id.iv_share_rules})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_actionbar_right:
            case R.id.rl_share_see:
                startActivity(ShareStatisticActivity.class);
                break;
            case R.id.iv_share_rules:
                // mShareBgUrl is still null if the rules request has not succeeded yet.
                ShareWarningDialog shareWarningDialog = new ShareWarningDialog(this, mShareBgUrl);
                shareWarningDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * shareType 1 means a QQ friend or a WeChat chat; 2 means Qzone for ll_layout_share_zone or
     * WeChat Timeline for ll_layout_share_space.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分享QQ
            case R.id.ll_layout_share_qq:
                shareToQQ(1, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;

            //分享微信
            case R.id.ll_layout_share_wechat:
                // WeChat needs the logo as a Bitmap thumbnail, so it goes through downLoadLogo; QQ
                // takes the URL as it is.
                downLoadLogo(1, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;

            //分享空间
            case R.id.ll_layout_share_zone:
                shareToQQ(2, mShareUrl, mShareTitle, mShareContent,mShareLogoUrl);
                Log.e("测试share",mShareUrl+"/"+mShareTitle+"/"+mShareContent+"/"+mShareLogoUrl);
                break;

            //分享朋友圈
            case R.id.ll_layout_share_space:
                downLoadLogo(2, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;
        }

        // Runs for every id, including unmatched ones; dismissing fires the listener set in
        // showShareDialog, which restores full window alpha.
        if (null != mBottomDialog && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
    }

    /**
     * 获取分享规则
     */
    private void shareRules() {
        // Tagged with this activity so OkGo can cancel the request by tag.
        OkGo.<JSONObject>get(UrlUtil.getShareRulesURL())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // Success needs both a code key and code 200; any other response shows its
                        // message in a toast.
                        if (jsonObject.containsKey("code") &&
                                jsonObject.getInteger("code") == 200) {
                            // jsonObject now points at the data object, so the clear() at the end
                            // empties that object rather than the outer response.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));//获取data数据

                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }

                            // The rule image URL is built and handed to Glide for mIvRules before
                            // the buffer is reused for the background URL.
                            mBuffer.append("http://image.app.example/consumer/")
                                    .append("wechat/")
                                    .append(jsonObject.getString("shareRuleImgUrl"));

                            Logger.d(mBuffer.toString());
                            Glide.with(ShareActivity.this).load(mBuffer.toString()).into(mIvRules);

                            // Emptied again so the background URL does not carry the rule image
                            // URL in front of it.
                            mBuffer.delete(0, mBuffer.length());
                            mShareBgUrl = mBuffer.append("http://image.app.example/consumer/")
                                    .append("wechat/")
                                    .append(jsonObject.getString("ruleBackgroundUrl"))
                                    .toString();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }
                });
    }

    /**
     * 获取分享集合
     */
    private void wechatInfo(int userId, int userType, String mobile) {
        // Sends the user's id, type and mobile as query parameters; the response data is read as a
        // JSON array of ShareInfo objects.
        OkGo.<JSONObject>get(UrlUtil.getWeChatURL())
                .tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("mobile", mobile)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试分享",jsonObject.toString());
                        if (jsonObject.containsKey("code") &&
                                jsonObject.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(jsonObject.getString("data"));//获取data数据
                            // Each element is turned back into a string and parsed into ShareInfo,
                            // then appended to whatever the list already holds.
                            for (Object obj : array) {
                                mShareInfoList.add(JSON.parseObject(obj.toString(), ShareInfo.class));
                            }

                            mShareAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }
                });
    }

    /**
     * 把图片下载到本地
     *
     * @param shareType    1为微信好友  2为朋友圈
     * @param shareUrl     分享地址
     * @param shareTitle   分享标题
     * @param shareContent 分享内容
     * @param url          分享的图片地址
     */
    private void downLoadLogo(final int shareType, final String shareUrl, final String shareTitle, final String shareContent, final String url) {
        // FutureTarget.get blocks until the download finishes, so it runs on a new thread, and the
        // share itself is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // downloadOnly at SIZE_ORIGINAL fetches the image without resizing into
                    // Glide's cache and yields its File.
                    FutureTarget<File> target = Glide.with(ShareActivity.this)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    final File imageFile = target.get();

                    // Decoding uses sample size 3 from getBitmapOption; any exception from the
                    // download, decode or share is printed and ends the attempt with no message to
                    // the user.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                shareToWechat(shareType, shareUrl, shareTitle, shareContent,
                                        BitmapFactory.decodeFile(imageFile.getAbsolutePath(),
                                                getBitmapOption(3)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 显示分享框
     */
    private void showShareDialog() {
        //创建dialog
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        // Tapping outside closes the dialog, which also restores alpha through the dismiss
        // listener.
        mBottomDialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(contentView);
        mBottomDialog.setContentView(contentView);

        //设置控件
        contentView.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        // All five views share this activity's onClick; tv_layout_share_share has no case there
        // and only closes the dialog.
        contentView.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);

        //设置宽度为屏幕宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The layout params are read after setContentView has attached the view; the width is the
        // display width in pixels, for example 1080 on a 1080-pixel-wide screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        //设置显示在底部
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        //设置弹出动画
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        //初始化背景
        backgroundAlpha(this, 0.5f);

        //显示dialog
        mBottomDialog.show();
        // Undoes the 0.5 alpha set above whenever the dialog closes, whether by an outside tap,
        // the back key or the dismiss in onClick.
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(ShareActivity.this, 1f);
            }
        });
    }

    /**
     * dialog显示后，设置透明度
     *
     * @param context 活动
     * @param bgAlpha 背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // The alpha applies to the whole activity window, so 0.5 fades the screen behind the
        // dialog and 1 restores it; the edited params only take effect through setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //分享回调
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 分享QQ
     */
    private void shareToQQ(int shareType, String shareUrl, String shareTitle,
                           String shareContent, String shareLogoUrl) {
        // req_type is 1 for both targets; the title, summary and link are common to both.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", shareUrl);
        // QQ friend sharing takes a single imageUrl string plus appName, while Qzone takes
        // imageUrl as a string list, here holding only the logo URL.
        if(shareType == 1){
            bundle.putString("imageUrl", shareLogoUrl);
            bundle.putString("appName", getResources().getString(R.string.share_title));
            mTencent.shareToQQ(this, bundle, qqShareListener);
        }else{
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(shareLogoUrl);
            bundle.putStringArrayList("imageUrl", imgUrlList);
            mTencent.shareToQzone(this, bundle, qqShareListener);
        }

    }

    /**
     * 设置图片的比例
     *
     * @param inSampleSize 图片的比例
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests a garbage collection before each decode; inPurgeable marks the pixels as
        // reclaimable, and an inSampleSize of 3 asks for roughly a third of the width and height.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 分享到微信
     *
     * @param shareType    1为微信好友  2为朋友圈
     * @param shareUrl     分享地址
     * @param shareTitle   分享标题
     * @param shareContent 分享内容
     * @param bitmap       分享的图片
     */
    private void shareToWechat(int shareType, String shareUrl, String shareTitle,
                                      String shareContent, Bitmap bitmap) {
        // Without an installed client, only a toast is shown and the bitmap goes unused.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            //设置网页链接
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareContent;
            //设置缩略图
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            msg.thumbData = bitmap2Bytes(thumbBitmap);
            thumbBitmap.recycle();

            //发送给微信
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds identifies this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // 1 sends to a chat; any other value posts to Timeline.
            if (shareType == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            mWxapi.sendReq(req);
            Logger.d("调起微信");
        }
    }

    /**
     * 把bitmap转为PNG字节数组
     *
     * @param bitmap 图片bitmap
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        // Null input gives null instead of an exception.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 does not change the output; the whole encoded
        // image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 分享微信小程序
     *
     * @param bitmap     小程序封面
     * @param scene      小程序对应的参数
     * @param shareTitle 标题
     */
    private void shareToWechat3(Bitmap bitmap, String scene, String shareTitle) {
        // Sends a mini-program card to a WeChat chat; the scene value is put into the page path,
        // so scene "abc" gives pages/upgrade/upgrade?scene=abc.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.app.example";
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = String.format("pages/upgrade/upgrade?scene=%1$s", scene);    //小程序页面路径
            Logger.d(miniProgramObj.path);

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareTitle;                    // 小程序消息title
            msg.description = shareTitle;               // 小程序消息desc
            // The cover thumbnail here is 200x200, twice the side of the link-share thumbnail.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            msg.thumbData = bitmap2Bytes(thumbBitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWxapi.sendReq(req);
        }
    }
}
