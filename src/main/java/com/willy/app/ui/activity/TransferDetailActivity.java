/*
 * Shows a store's name, picture and owner phone, reads the user's id and 潮币 from preferences, and
 * sends the entered amount as a transfer. initData fills the views at once, so it relies on them
 * being bound, and it starts the phone lookup. The confirm click calls userTransfer with mUserId
 * and the seller's user id, both set in initData. The reply's code field decides the outcome: 200
 * moves on to SetResultActivity2 and closes, and anything else toasts the server message.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Seller;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 转潮币: gives some of the user's 潮币 to the alliance store picked on TransferActivity (the
 * "seller" extra). The store owner's phone is shown for checking; success opens SetResultActivity2.
 */
public class TransferDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_transfer_detail_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_transfer_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_transfer_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_transfer_detail_mine)
    TextView mTvMine;
    @BindView(R.id.et_transfer_detail_number)
    EditText mEtNumber;

    /**
     * initData and the confirm click both read this, so the "seller" extra must be present in the
     * intent.
     */
    private Seller mSeller;
    /**
     * The logged-in user's id as text, taken from the stored user record; it is sent as the giver
     * on a transfer.
     */
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("转潮币");
        mSeller = getIntent().getParcelableExtra("seller");
        mTvName.setText(mSeller.getTrueName());
        Glide.with(this).load(mSeller.getAcImgPath()).into(mIvPic);
        // The user record is stored as JSON under key "u"; it supplies both the id and the 潮币
        // count shown.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(userInfo.getId());
        mTvMine.setText("我的潮币：" + userInfo.getIntegral());
        // The phone is looked up by the store owner's user id, not the store's. The lookup runs in
        // the background and fills mTvPhone when it answers.
        getPhoneNumber(mSeller.getUserId());
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_transfer_detail_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_transfer_detail_sure:
                String number = mEtNumber.getText().toString();
                // Only an empty field is refused here. Any other text is sent as typed, and a
                // rejection comes back as a non-200 code whose message is toasted.
                if (number.isEmpty()) {
                    ToastUtil.showShort("请输入转赠潮币数量");
                    return;
                }
                userTransfer(mUserId, mSeller.getUserId(), number);
                break;
        }
    }

    /**
     * 根据userId返回手机号
     */
    private void getPhoneNumber(String userId) {
        // The request is tagged with the activity, so OkGo can cancel all of this page's requests
        // by that tag.
        OkGo.<JSONObject>get(UrlUtil.getPhoneNumberURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Both the key check and the 200 test must pass. A reply without a code is
                        // treated like a failure and leaves the phone blank.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            mTvPhone.setText(object.getString("data"));
                        }
                        object.clear();
                    }
                });
    }

    /**
     * 转赠用户积分
     */
    private void userTransfer(String userId, String toUserId, String integral) {
        OkGo.<JSONObject>post(UrlUtil.getUserTransferInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("toUserId", toUserId)
                .params("integral", integral)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // finish follows, so going back from the result page does not return
                            // to a form that was already submitted.
                            startActivity(SetResultActivity2.class);
                            finish();
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }
}
