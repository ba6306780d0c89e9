/*
 * Shows a web page from the intent's "url" extra inside an AgentWeb container, with a title bar
 * and a loading animation. The animation is stopped and hidden once a navigation, a page finish or
 * an error is reported. When the "showtitle" extra is "1", a like header appears: showing it posts
 * a read-count request, and tapping it toggles a like for the logged-in user. A bottom share sheet
 * sends the page's url and title to QQ friends, Qzone, a WeChat chat or the WeChat timeline; the
 * two WeChat targets first fetch a cover image with Glide. The extras "title", "url", "id" and
 * "titleImage" are read from the intent each time they are needed rather than stored.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.PermissionInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.inface.VipNewJs;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * The activity is its own View.OnClickListener, so every row of the share sheet is dispatched
 * through the single onClick method below.
 */
@BindEventBus
public class WeexWeb3Activity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.new_web)
    LinearLayout newWeb;
    /**
     * Assigned in initData and then used by key handling and by the pause, resume and destroy
     * callbacks, which all assume it is already set.
     */
    private AgentWeb mAgentWeb;

    /**
     * Like header. It is shown only when the "showtitle" extra equals "1", and it is hidden when
     * reading that extra throws.
     */
    @BindView(R.id.schoolTitle)//点赞头部
            RelativeLayout schoolTitle;

    /**
     * Holds the like count as bare decimal text; getSetlike parses this text and writes it back
     * after adding or subtracting one.
     */
    @BindView(R.id.likeNumber)//点赞头部
            TextView likeNumber;

    /**
     * Loading animation. It starts in initData and is cancelled by the WebViewClient callbacks,
     * which also hide its container below.
     */
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivRight;
    private Tencent mTencent;
    private IWXAPI mWxapi;
    /**
     * A new Dialog replaces this one on every showShareDialog call; onClick dismisses whichever
     * dialog was shown last.
     */
    private Dialog mBottomDialog;
    private boolean mIsVip;

    @Override
    protected int initView() {
        return R.layout.act_weex;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starting the animation before the web view is created lets it cover the whole first
        // load.
        lottie_likeanim.playAnimation();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // Both share SDK clients are created here, before any share tap; shareToWechat and
        // shareToQQ rely on these fields.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Every title except the one compared here gets the share icon and its click handler; for
        // that page ivRight keeps its layout defaults.
        if(!getIntent().getStringExtra("title").equals("分成说明")){
            ivRight.setImageResource(R.drawable.icon_share3);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        }
        Log.e("测试112",getIntent().getStringExtra("url"));
        // Any exception in this block, such as the one raised when the "showtitle" extra is absent
        // and equals is called on null, hides the header instead of crashing the screen.
        try {//看showtitle是不是显示头部
            if(getIntent().getStringExtra("showtitle").equals("1")) {
                schoolTitle.setVisibility(View.VISIBLE);
                // The like count defaults to 0 when the extra is absent; concatenating "" turns
                // the int into the digit-only text that getSetlike later parses.
                likeNumber.setText(getIntent().getIntExtra("likenumber",0)+"");//赋值点赞数
                // A read is reported as soon as the like header is shown for this item id.
                upNumber(getIntent().getStringExtra("id"));
                schoolTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "u" preference holds the user as JSON. When parsing yields no user,
                        // the tap opens the login screen instead of sending a like.
                        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if( user != null ){
                            getSetlike(user.getId()+"",getIntent().getStringExtra("id"));

                        } else {
                            startActivity(NewLoginActivity.class);
                        }

                    }
                });
            }
        }catch (Exception e){
            schoolTitle.setVisibility(View.GONE);
        }

        // Places the web view inside newWeb at full size, shows AgentWeb's default progress
        // indicator and starts loading the "url" extra.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(newWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setPermissionInterceptor(mPermissionInterceptor)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        // Page scripts can reach VipNewJs under the name "android"; the activity is passed to it
        // twice, as a context and as a second argument.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new VipNewJs(mAgentWeb,this,this));
        // Navigation, page finish and error each show the title and end the loading animation, so
        // whichever of them fires first ends the loading state.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient(){
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mTvTitle.setVisibility(View.VISIBLE);
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
                // Calling super keeps the default result, so the WebView still loads the link
                // itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTvTitle.setVisibility(View.VISIBLE);
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // This overload is called for failing sub-resources as well as the main page, so a
            // broken image can also end the loading state; super is not called.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                mTvTitle.setVisibility(View.VISIBLE);
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                // Every client-certificate request is cancelled without asking the user.
                request.cancel();
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Logs the render-process crash details, then returns the default result of the
                // base class.
                Log.e("测试进度",detail.toString());
                return super.onRenderProcessGone(view, detail);
            }


        });
    }


    /**
     * Receives MessageEvent posts on the main thread but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent){
    }
    /**
     * 请求阅读量
     */
    private void upNumber(String newId){
        // Sends the item id as "newsId". On a 200 code it posts MessageEvent 1123081 through
        // EventBusUtil; any other code only logs the body, and errors go to the base callback.
        OkGo.<JSONObject>post(UrlUtil.readingNumber())
                .tag(this)
                .params("newsId",newId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试量",body.toString());

                        if(body.getInteger("code")== 200){
                            EventBusUtil.post(new MessageEvent<Integer>(1123081));//刷新阅读量
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);

                    }
                });
    }
    @Override
    protected void initEvent() {

    }

    /**
     * Passed to AgentWeb in initData; intercept returns false for every url, permission list and
     * action.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };


    /**
     * The binding class attaches this handler to the left action-bar icon through a debounced
     * listener, so a quick double tap calls finish once.
     */
    @OnClick(R.id.iv_activity_actionbar_left)
    @Nullable
    public void clickView(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example Back while the page has history to go back
        // to; only keys it does not consume reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the web view before the base class handles it; this call needs the
        // mAgentWeb that initData created.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    private void showShareDialog(){
        // A new dialog, content view and set of listeners are built on every share tap, so nothing
        // carries over from an earlier sheet.
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(contentView);
        mBottomDialog.setContentView(contentView);
        contentView.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        contentView.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);
        // Because the view was inflated without a parent, its layout params are only assigned when
        // setContentView adds it, so they are read after that call; the width is then set to the
        // full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Dims the activity window to half opacity while the sheet is open. The dismiss listener
        // restores 1f however the sheet closes: an outside tap, Back, or a share row.
        backgroundAlpha(this,0.5f);
        mBottomDialog.show();
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(WeexWeb3Activity.this,1f);
            }
        });
    }

    //染色
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 分享到微信
     * @param shareType 1 会话 2朋友圈
     * @param webpageUrl 分享网页url
     * @param title 标题
     * @param description 描述
     * @param bitmap 位图
     */
    private void shareToWechat(int shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        //判断客户端是否安装微信
        if(!mWxapi.isWXAppInstalled()){
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        // The message is a web-page link; its url, title and description come from the caller
        // without changes.
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = webpageUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;

        // The thumbnail is stretched to exactly 160x160 with filtering, ignoring the aspect ratio,
        // and stored as PNG bytes; the scaled copy is recycled once its bytes are taken.
        Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        wxMediaMessage.thumbData = bitmap2Bytes(tempBitmap);
        tempBitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction id, which the WeChat SDK
        // returns with its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // A shareType of 1 selects a chat; every other value, not only 2, selects the timeline.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        mWxapi.sendReq(req);
    }
    /**
     * 分享到QQ好友/空间
     * @param shareType 1 QQ好友 2 QQ空间
     */
    private void shareToQQ(int shareType){
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // The "title" extra is used for both the title and the summary, and the target url is the
        // page url this screen loaded.
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, getIntent().getStringExtra("title"));
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, getIntent().getStringExtra("title"));
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getIntent().getStringExtra("url"));

        // A shareType of 1 sends to a QQ friend with a single image url. Any other value sends to
        // Qzone, which takes a list holding that same image url. Both paths report back to
        // qqShareListener.
        if (shareType == 1) {
            bundle.putString("imageUrl", "http://image.media.example/consumer/news_info/"+getIntent().getStringExtra("titleImage"));
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getIntent().getStringExtra("title"));
            mTencent.shareToQQ(this, bundle, qqShareListener);
        }else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add("http://image.media.example/consumer/news_info/"+getIntent().getStringExtra("titleImage"));
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(this, bundle, qqShareListener);
        }

    }
    /**
     * Shared by both QQ paths. Cancel and error each show a toast, and a completed share shows
     * nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消！");
        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort("分享失败！");
        }
    };

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        BitmapFactory.decodeResource(getResources(), R.drawable.home_pic_course2);
        // The QQ rows share at once. The WeChat rows first load the cover image with Glide and
        // share only in onResourceReady, so if the image fails to load, nothing is sent.
        switch(v.getId()){
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            case R.id.ll_layout_share_wechat:
                Glide.with(this).load("http://image.media.example/consumer/news_info/"+getIntent().getStringExtra("titleImage"))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap mBitmap = ((BitmapDrawable)resource).getBitmap();
                                // A chat share (type 1) with the page url, the title extra and the
                                // share_description string resource.
                                shareToWechat(1,getIntent().getStringExtra("url"),getIntent().getStringExtra("title"),getResources().getString(R.string.share_description),mBitmap);
                            }
                        });

                break;
            case R.id.ll_layout_share_space:
                Glide.with(this).load("http://image.media.example/consumer/news_info/"+getIntent().getStringExtra("titleImage"))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap mBitmap = ((BitmapDrawable)resource).getBitmap();
                                // The same as the chat case, except that type 2 sends to the
                                // timeline.
                                shareToWechat(2,getIntent().getStringExtra("url"),getIntent().getStringExtra("title"),getResources().getString(R.string.share_description),mBitmap);

                            }
                        });
                break;
        }

        // Only the four share rows close the sheet. For the WeChat rows the dialog closes while
        // the image is still loading, and the share follows when Glide delivers the image.
        if((viewId == R.id.ll_layout_share_qq || viewId == R.id.ll_layout_share_zone || viewId == R.id.ll_layout_share_wechat || viewId == R.id.ll_layout_share_space)
                && mBottomDialog != null && mBottomDialog.isShowing()){
            mBottomDialog.dismiss();
        }
    }

    /**
     * 图片转字节数组（PNG）
     */
    public byte[] bitmap2Bytes(Bitmap bmp) {
        // Returns null for a null bitmap. Otherwise the bitmap is encoded as lossless PNG, and the
        // PNG encoder ignores the quality value of 100; a 160x160 thumbnail becomes one PNG byte
        // array.
        if (bmp == null) {
            return null;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] data = bos.toByteArray();
            return data;
        }
    }

    /**
     * Sends userId, newsId and state 1. On a 200 code, "data" gives the new like state: 1 adds one
     * to the shown count and any other value subtracts one. For example, the text "12" becomes
     * "13" with data 1 and "11" with data 0. An event is posted first in both cases.
     */
    private void getSetlike(String userId, String newsId){//请求点赞
        OkGo.<JSONObject>post(UrlUtil.getCancelNewsLikeById())
                .tag(this)
                .params("userId",userId)
                .params("newsId",newsId)
                .params("state",1)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试点赞",body.toString());

                        if(body.getInteger("code")== 200){
                            int ischeck = body.getInteger("data");

                            EventBusUtil.post(new MessageEvent<Integer>(1123081));//刷新阅读量

                            if(ischeck == 1){

                                // Parsing the trimmed text works because initData filled
                                // likeNumber with digits only.
                                likeNumber.setText((Integer.valueOf(likeNumber.getText().toString().trim())+1)+"");
                            }else {
                                likeNumber.setText((Integer.valueOf(likeNumber.getText().toString().trim())-1)+"");
                            }
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);

                    }
                });
    }

}
