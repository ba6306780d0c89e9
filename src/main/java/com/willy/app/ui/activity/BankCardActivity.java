/*
 * Screen that either adds a bank card or changes an existing one, chosen by the boolean "type"
 * intent extra. initData reads the user id from preferences and sets the title and button text for
 * the mode. In change mode it also loads the stored card by "bankId" so the fields start filled.
 * Tapping the bind button checks that both fields are non-empty, then posts to the add or modify
 * URL. A response with code 200 sets RESULT_OK and closes the screen.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.BandCardEditText;
import com.willy.app.view.TipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Description： 绑定银行卡页面
 */
@BindEventBus
public class BankCardActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_bankcard_bankCard)
    BandCardEditText mEtBankCard;
    @BindView(R.id.et_bankcard_name)
    EditText mEtName;
    @BindView(R.id.tv_bankcard_bind)
    TextView mTvBind;

    private boolean mShowType;//true是绑定  false是修改
    /**
     * Set only when the intent carries "bankId"; otherwise it stays null. It is sent to the server
     * only in change mode.
     */
    private String mBankCardId;//银行卡id
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.act_bankcard;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserId = PreferencesUtil.getString("ui", true);   //用户的id

        Intent intent = getIntent();
        // With no "type" extra the screen falls back to add mode, which never uses mBankCardId.
        mShowType = getIntent().getBooleanExtra("type", true);
        if (intent.hasExtra("bankId")) {
            mBankCardId = intent.getStringExtra("bankId");
        }

        // In change mode the card fetch is asynchronous, so the fields stay empty until the
        // response arrives and then overwrite whatever is in them.
        if (mShowType) {
            mTvTitle.setText("添加银行卡");
            mTvBind.setText("添加");
        } else {
            mTvTitle.setText("变更银行卡");
            mTvBind.setText("确认");

            //获取银行账号信息
            getBankCardInfo(mBankCardId);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_bankcard_bind})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_bankcard_bind://绑定/修改
                String bankCard = mEtBankCard.getText().toString();
                String name = mEtName.getText().toString();
                // The name is checked before the card number, so when both are empty only the name
                // prompt shows. Only emptiness is tested, so whitespace-only input passes.
                if (name.isEmpty()) {
                    ToastUtil.showShort("请输入持卡人姓名");
                    return;
                }
                if (bankCard.isEmpty()) {
                    ToastUtil.showShort("请输入银行卡号");
                    return;
                }

                // Passes the mode and card id stored in initData rather than reading the intent
                // again.
                editBankCard(mShowType, mUserId, bankCard, name, mBankCardId);

                break;
        }
    }


    /**
     * Receives MessageEvent on the main thread but ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

    }

    /**
     * 获取银行账号信息
     */
    private void getBankCardInfo(String bankCardId) {
        OkGo.<JSONObject>get(UrlUtil.getBankInfoURL())
                .tag(this)
                .params("bankId", bankCardId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Only code 200 counts as success. In that case "data" holds a JSON string
                        // that is parsed into a second object, which replaces object from here on.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            object = JSON.parseObject(object.getString("data"));

                            mEtBankCard.setText(object.getString("--------"));
                            mEtName.setText(object.getString("bankusername"));
                            // Puts the cursor after the prefilled holder name.
                            mEtName.setSelection(mEtName.getText().length());
                        } else {
                            // For any code other than 200, the server's "message" is shown in a
                            // TipDialog and the fields stay unchanged.
                            new TipDialog(BankCardActivity.this, object.getString("message"));
                        }
                        // Clears whichever object is current at this point, which is the parsed
                        // data object on success.
                        object.clear();
                    }
                });
    }

    /**
     * 添加/修改 银行卡
     */
    private void editBankCard(boolean showType, String userId, String bankCard, String name, String bankCardId) {
        // Both endpoints get the same holder name, card number and user id; showType only picks
        // the URL.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(showType ? UrlUtil.getAddBankInfoURL() : UrlUtil.getModifyBankInfoURL())
                .tag(this)
                .params("bankusername", name)
                .params("accountcard", bankCard)
                .params("userid", userId);

        // bankId is added only for the modify request and is not sent when adding a card.
        if (!showType) {//修改借口 需要该字段
            postRequest.params("bankId", bankCardId);
        }

        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                // The server message is toasted whatever the code, so failures are reported here
                // too.
                ToastUtil.showShort(object.getString("message"));
                Logger.d(object);
                if (object.containsKey("code")) {
                    // Only code 200 returns RESULT_OK with an empty intent and closes the screen.
                    // Any other code keeps it open so the user can edit and resubmit.
                    if (object.getInteger("code") == 200) {
                        Intent intent = new Intent();
                        BankCardActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                object.clear();
            }
        });
    }
}
