/*
 * Shows a QR code image for the current user. initData sets the title and hint, then requests the
 * code for the id stored in preferences. On a code-200 response the returned data string is
 * appended to a fixed image path and Glide loads it into mIvCode; any other code leaves the image
 * empty. The request is tagged with this activity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import org.jetbrains.annotations.Nullable;

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qrcode_code)
    ImageView mIvCode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @Override
    protected int initView() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.mine_qrcode));
        // The value stored under key "ui" is sent as the userId query parameter.
        createUserPayOrRecQRCode(PreferencesUtil.getString("ui", true));
        // Html.fromHtml renders the font tag, so part of the hint appears in the given colour.
        mTvHint.setText(Html.fromHtml(" 打开<font color='#AF31AF'>示例商城</font>扫一扫二维码"));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        // Only the back icon is bound to this method, so any call simply closes the screen.
        finish();
    }

    /*根据用户编号生成二维码*/
    private void createUserPayOrRecQRCode(String userId) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getIntegralQrCodeURL())
                .tag(this)
                .params("userId", userId);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200){
                    Glide.with(QrCodeActivity.this).load("http://image.shop.example/consumer/transfer_qrcodes/"+ body.getString("data")).into(mIvCode);
                }
                body.clear();
            }
        });
    }
}
