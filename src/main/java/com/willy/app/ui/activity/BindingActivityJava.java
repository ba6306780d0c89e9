/*
 * Account-binding screen. initData parses cached user info, masks the mobile number and asks the
 * server which accounts are bound. The WeChat row either confirms and unbinds, or first opens
 * ModifyWordToPayActivity. When that screen returns RESULT_OK, a WeChat authorization request is
 * sent. The authorization result comes back as a MessageEvent and is passed to bindAuthinfo. The
 * avatar row opens a picture selector whose cropped, compressed image is shown with Glide.
 * mBindWechat is set by userBindInfo and bindAuthinfo and read by onClick.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.WarningDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 账号绑定
 */
@BindEventBus
public class BindingActivityJava extends NewBaseActivity implements View.OnClickListener {

    private LinearLayout ll_binding_image;
    private TextView tv_binding_image;//头像
    private TextView tv_activity_actionbar_title,//标题
            tv_binding_mobile,//手机号
            tv_binding_wechat;//微信号

    /**
     * mUserId is the string form of the cached user's id and is sent with every bind request.
     */
    private String mMobile, mUserId;
    private IWXAPI mIwxapi;
    /**
     * Stays false until the server reports a bound WeChat account. It decides whether a WeChat tap
     * unbinds or starts binding.
     */
    private boolean mBindWechat = false;

    @Override
    protected int initView() {
        return R.layout.act_binding;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);
        tv_binding_mobile = $(R.id.tv_binding_mobile);
        tv_binding_image = $(R.id.tv_binding_image);
        ll_binding_image = $(R.id.ll_binding_image);
        tv_binding_wechat = $(R.id.tv_binding_wechat);

        // This activity handles all six clickable rows in its own onClick.
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.rl_binding_mobile).setOnClickListener(this);
        $(R.id.rl_binding_wechat).setOnClickListener(this);
        $(R.id.ll_binding_image).setOnClickListener(this);
        $(R.id.rl_binding_alipay).setOnClickListener(this);
        $(R.id.rl_binding_bankcard).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("账号绑定");

        // Creates the WeChat API object with signature checking on and registers the app id.
        // sendReq in onActivityResult relies on this being done first.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        String userInfo = PreferencesUtil.getString("u", true);
        UserInfo info = JSON.parseObject(userInfo, UserInfo.class);
        mMobile = info.getMobile();
        // Only an 11-character number is masked, for example "13812345678" becomes "138" + "****"
        // + "5678". Any other length leaves the label as it is in the layout.
        if (mMobile != null && !mMobile.isEmpty() && mMobile.length() == 11) {
            tv_binding_mobile.setText(mMobile.substring(0, 3) + "****" + mMobile.subSequence(7,
                    mMobile.length()));
        }

        mUserId = String.valueOf(info.getId());

        // The binding state arrives asynchronously, so until then mBindWechat is false and a
        // WeChat tap starts binding.
        userBindInfo(mUserId);

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 获取用户绑定信息
     *
     * @param userId 用户的id
     */
    private void userBindInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        // Only code 200 updates the UI. "data" is a JSON string parsed into its
                        // own object.
                        if (object.getInteger("code") == 200) {
                            object = JSON.parseObject(object.getString("data"));

                            // Comparing with Integer.valueOf(1).equals treats a missing or null
                            // wechatIsBind as not bound, where unboxing would fail.
                            if (Integer.valueOf(1).equals(object.getInteger("wechatIsBind"))) {
                                mBindWechat = true;
                                tv_binding_wechat.setText(object.getString("wechatName"));
                            } else {
                                tv_binding_wechat.setText("点击绑定");
                            }
                        }
                        // Clears the data object on success, or the raw response otherwise.
                        object.clear();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.rl_binding_mobile:    //手机号
                startActivity(BindingPhoneActivity.class);
                break;
            case R.id.rl_binding_wechat://微信号
                // When already bound, the confirm dialog handles unbinding, and return skips
                // starting the bind flow.
                if (mBindWechat) {
                    showUnBindWarning("温馨提醒", "确定要解绑当前微信吗 ?");
                    return;
                }
                // Request code 200 sends the result to the WeChat authorization branch of
                // onActivityResult.
                startActivityForResult(ModifyWordToPayActivity.class, 200);
                break;
            // The Alipay and bank card rows do nothing when tapped.
            case R.id.rl_binding_alipay://支付宝
                break;
            case R.id.rl_binding_bankcard://银行卡
                break;
            case R.id.ll_binding_image: //头像
                selectorPic();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped for both request codes, so nothing changes on
        // screen.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            // 图片选择结果回调：裁剪后再压缩，取压缩路径
            ImageView iv_binding_image = $(R.id.iv_binding_image);
            iv_binding_image.setVisibility(View.VISIBLE);
            $(R.id.rl_binding_add).setVisibility(View.INVISIBLE);
            // Single selection with compression on means the first item holds the only image, and
            // its compressed path is shown.
            Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()).into(iv_binding_image);
        } else if (requestCode == 200) {
            // 支付密码验证通过后请求微信授权
            if (mIwxapi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for the user's profile, and WeChat echoes state back with
                // the result.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                mIwxapi.sendReq(req);
            } else {
                // Without the WeChat client no request is sent and only a toast appears.
                ToastUtils.showShort("您还未安装微信客户端");
            }
        }
    }

    /**
     * 微信授权返回的 code（1123073）交给服务器绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent<String> event) {
        // Other event codes are ignored. The event's data is sent as the bind code, with bindType
        // 0 and isBind 1.
        if (event.getCode() == 1123073) {
            bindAuthinfo(mUserId, event.getData(), false, true);
        }
    }

    /**
     * 显示解绑微信对话框
     */
    private void showUnBindWarning(String title, String content) {
        // The dialog's left button is "确认解绑" and the right is "取消", as set by setDialogText.
        WarningDialog dialog = new WarningDialog(this, 9);
        dialog.setDialogText(title, content, "确认解绑", "取消");
        dialog.show();

        dialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                // Unbinding sends an empty code with isBind 0.
                bindAuthinfo(mUserId, "", false, false);
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
            }

        });
    }

    /**
     * 绑定认证信息
     *
     * @param userId      用户的id
     * @param code        绑定码
     * @param bindType    绑定类型
     * @param isBind      绑定状态 0：解绑 1：绑定
     */
    private void bindAuthinfo(String userId, String code, Boolean bindType, Boolean isBind) {
        // The Boolean flags go to the server as 1 or 0, for example bindType false and isBind true
        // send 0 and 1.
        OkGo.<JSONObject>get(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", bindType ? 1 : 0)
                .params("isBind", isBind ? 1 : 0)
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        if (object.getInteger("code") == 200) {
                            // On a successful bind, "data" is the WeChat name shown in the row. On
                            // unbind the row goes back to its prompt text.
                            if (isBind) {
                                mBindWechat = true;
                                tv_binding_wechat.setText(object.getString("data"));
                            } else {
                                mBindWechat = false;
                                tv_binding_wechat.setText("点击绑定");
                            }
                        } else {
                            // On failure the server message is toasted and mBindWechat keeps its
                            // old value.
                            ToastUtils.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }

    /**
     * 图片选择
     */
    private void selectorPic() {
        // Opens the gallery for exactly one image with a camera option, a 1:1 crop and
        // compression. Images under 100 KB are not compressed, and the result returns under
        // request code 100.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(100);//结果回调onActivityResult code
    }

}
