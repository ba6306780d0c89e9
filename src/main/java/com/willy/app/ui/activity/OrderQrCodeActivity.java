/*
 * Displays an image for one order: initData fills the title, a fixed status label, the order
 * number and store name from the launching intent's extras, then confirmUseOrder asks the server
 * for the image name. When the reply's code is 200, an image address is built from the returned
 * data and Glide loads it into mIvCode. Only the back arrow is clickable, and it closes the
 * screen.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.UrlUtil;

public class OrderQrCodeActivity extends NewBaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ordercode_state)
    TextView mTvState;
    @BindView(R.id.tv_ordercode_sn)
    TextView mTvSn;
    @BindView(R.id.iv_ordercode_code)
    ImageView mIvCode;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;

    @Override
    protected int initView() {
        return R.layout.activity_ordercode;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单二维码");
        Intent intent = getIntent();
        // Either extra may be absent; getStringExtra then returns null, the TextView shows
        // nothing, and a null order number is still sent.
        String orderNo = intent.getStringExtra("orderNo");
        String storeName = intent.getStringExtra("storeName");
        // The status text is fixed here and is not updated from the server reply.
        mTvState.setText("待使用");
        mTvSn.setText(orderNo);
        mTvStoreName.setText(storeName);
        confirmUseOrder(orderNo);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        finish();
    }

    /**
     * 请求核销码
     */
    private void confirmUseOrder(String orderNO) {
        // tag(this) groups the request under this activity so it can be cancelled by tag; the
        // callback also receives the activity.
        OkGo.<JSONObject>get(UrlUtil.getConfirmUseOrderURL())
                .tag(this)
                .params("orderNo", orderNO)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        // Any other code leaves mIvCode unchanged and shows nothing to the user.
                        if (result.getInteger("code") == 200) {
                            String data = result.getString("data");
                            StringBuffer stringBuffer = new StringBuffer();
                            // The data string follows a fixed base path and the order/ segment, so
                            // a data value of abc.png becomes that base followed by order/abc.png.
                            stringBuffer.append("http://image.store.example/consumer/").append("order/").append(data);
                            Logger.d(stringBuffer.toString());
                            // Glide.with on the activity ties the load to its lifecycle, so the
                            // load stops if the screen is destroyed first.
                            Glide.with(OrderQrCodeActivity.this).load(stringBuffer.toString()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e,
                                                            Object model,
                                                            Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    // Returning false in both callbacks keeps Glide's default
                                    // handling: the drawable, or its failure state, goes into
                                    // mIvCode.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource,
                                                               Object model,
                                                               Target<Drawable> target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource) {
                                    return false;
                                }
                            }).into(mIvCode);
                        }
                    }
                });

    }
}
