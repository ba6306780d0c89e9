/*
 * Shows a web page inside an AgentWeb view and can share it to QQ, Qzone, WeChat chat or WeChat
 * Moments. initData reads the url and title from the intent and decides whether the title bar
 * shows. It loads the page and plays a Lottie animation until a page finishes loading, then shows
 * the page title instead. For one fixed title it turns the right action bar icon into a share
 * button, which opens a bottom dialog whose entries are handled by onClick. Lifecycle and key
 * events are passed on to AgentWeb, and going back walks the web history before the activity
 * closes.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.just.agentweb.AgentWeb;
import com.tencent.connect.share.QQShare;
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
import com.willy.app.inface.CommunityJS;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.new_web)
    LinearLayout newWeb;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivRight;
    @BindView(R.id.titleLy)
    LinearLayout titleLy;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mImageView;
    @BindView(R.id.tv_activity_title_text)
    TextView mTvTitle;
    @BindView(R.id.lottie_likeanim)
    //喜欢动画
            LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
            LinearLayout lottie_likeanim_ly;
    /**
     * Created in initData; clickView, onKeyDown and the lifecycle methods all use it, so they rely
     * on initData having run.
     */
    private AgentWeb mAgentWeb;
    /**
     * Rebuilt on each showShareDialog call and kept so that onClick and onDestroy can dismiss the
     * one showing.
     */
    private Dialog mBottomDialog;
    private Tencent mTencent;
    private IWXAPI mWxapi;
    /**
     * Shared by both QQ and Qzone sharing; cancel and error each show a short toast, while
     * completion shows nothing.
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
    protected int initView() {
        // Returns the layout resource id for the base class to use.
        return R.layout.act_weex;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Started before the page loads; onPageFinished stops it and hides its container.
        lottie_likeanim.playAnimation();
        //微信分享
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        //QQ分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);



        // The url both picks the page and decides the title bar: indexOf returns -1 only when
        // "flash_sale.html" appears nowhere, so a url such as .../flash_sale.html?id=3 hides the
        // bar.
        String url=getIntent().getStringExtra("url");
        //限时抢购页面不显示标题栏
        if(url.indexOf("flash_sale.html")!=-1){

            titleLy.setVisibility(View.GONE);

            StatusBarCompat.translucentStatusBar(this,true);
        }else {
            titleLy.setVisibility(View.VISIBLE);

            StatusBarCompat.translucentStatusBar(this,false);
            StatusBarUtil.setImmersiveStatusBar(this,true);
        }

        // The share button is set up only for this exact title; for any other title ivRight keeps
        // its layout image and gets no listener here.
        if (getIntent().getStringExtra("title").equals("新人教程")) {
            ivRight.setImageResource(R.drawable.icon_share3);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分享
                    showShareDialog();
                }
            });
        }
        // LayoutParams(-1, -1) is MATCH_PARENT for both width and height; go(url) starts loading
        // the page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(newWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ,如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach the CommunityJS object under the name "android", which is given the
        // AgentWeb instance and this activity.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new CommunityJS(mAgentWeb,this,this));
        // Replaces the WebView's client after creation; only onPageFinished adds behaviour, and
        // the other two overrides just defer to super.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so the title follows in-page navigation;
                // cancelling the animation and hiding its container again on later pages changes
                // nothing.
                mTvTitle.setText(mAgentWeb.getWebCreator().getWebView().getTitle());
                mTvTitle.setVisibility(View.VISIBLE);
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    protected void initEvent()
    {}

    /**
     * Back button and left icon step back through web history while there is any, and finish the
     * activity only when none is left.
     */
    @OnClick({R.id.tv_activity_title_back,R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {

        if(mAgentWeb.getWebCreator().getWebView().canGoBack()){
            mAgentWeb.getWebCreator().getWebView().goBack();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // AgentWeb gets the key first, for example to go back in web history; only keys it doesn't
        // handle reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        // Pauses the web view before the activity pauses; onResume does the reverse order,
        // resuming the web view before the activity.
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
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from leaking.
        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
    //弹出分享框
    private void showShareDialog() {
        // Each call builds a fresh dialog; the activity itself is the listener for all five
        // entries, so their clicks arrive in onClick.
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(inflate);
        mBottomDialog.setContentView(inflate);
        inflate.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        inflate.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);


        // Setting the width to the screen width in pixels, together with bottom gravity, makes the
        // sheet span the bottom edge of the screen.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        //设置灰色背景
        backgroundAlpha(CommonWebActivity.this, 0.5f);
        mBottomDialog.show();

        // Registered after show, but still fires because dismissal always comes later, whether by
        // a share entry, an outside touch or onDestroy.
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //恢复原来的背景
                backgroundAlpha(CommonWebActivity.this, 1.0f);
            }
        });
    }

    /**
     * @ param context Dialog所在的activity
     * @ param bgAplah 透明度
     */
    public void backgroundAlpha(Activity context, float bgAplah) {
        // Changes to the window attributes take effect only once setAttributes applies them; 1.0f
        // is fully opaque, 0.5f half transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAplah; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 分享到微信
     *
     * @param flag 1:分享到好友;其他:分享到朋友圈
     */
    private void shareToWechat(int flag, String webUrl, String title, String description, Bitmap bmp) {
        // If WeChat is not installed, it shows a toast and returns without sending anything.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Scales the thumbnail to 160x160 whatever the source's aspect ratio, then recycles the
        // scaled copy once its bytes are taken; the bmp passed in is not recycled here.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 160, 160, true);
        msg.thumbData = bitmap2Bytes(thumbBmp);
        thumbBmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, labels this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only flag 1 selects a chat session; any other value, such as the 2 onClick passes, posts
        // to Moments.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWxapi.sendReq(req);
    }

    /**
     * QQ分享传入参数
     *
     * @param flag     1:分享到qq;2:分享到空间
     */
    private void shareToQQ(int flag) {
        // The intent title fills the title, the summary and, for QQ, the app name, and the intent
        // url is the link target.
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, getIntent().getStringExtra("title"));
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, getIntent().getStringExtra("title"));
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getIntent().getStringExtra("url"));
        if (flag == 1) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://image.shop.example/consumer/page_image/1565521583213.png");
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getIntent().getStringExtra("title"));
            mTencent.shareToQQ(this, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add("http://image.shop.example/consumer/page_image/1565521583213.png");
            // Qzone takes a list of image urls under the same key where QQ takes one string.
            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(this, bundle, qqShareListener);
        }
    }

    @Override
    public void onClick(View view) {
        // i holds the same id the switch reads; the later check uses it to dismiss the dialog only
        // after one of the four share entries.
        int i = view.getId();
        // Decoded on every click but passed on only in the two WeChat cases.
        Bitmap wxBmp = BitmapFactory.decodeResource(getResources(), R.drawable.home_pic_course2);

        switch (view.getId()) {
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            case R.id.ll_layout_share_wechat:
                shareToWechat(1, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),
                        getResources().getString(R.string.share_description), wxBmp);
                break;
            case R.id.ll_layout_share_space:
                shareToWechat(2, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),
                        getResources().getString(R.string.share_description), wxBmp);
                break;
            default:
                // Any other id, including tv_layout_share_share, triggers no share and leaves the
                // dialog open.
                break;
        }
        if (i == R.id.ll_layout_share_qq || i == R.id.ll_layout_share_zone ||
                i == R.id.ll_layout_share_wechat || i == R.id.ll_layout_share_space) {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
        }
    }
    // Bitmap→byte[]
    public byte[] bitmap2Bytes(Bitmap bm) {
        // Returns null for a null bitmap; PNG is lossless, so the quality value 100 has no effect
        // on the bytes.
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
