/*
 * Collects a reason for closing the account and submits it. initData reads the user id once from
 * the stored preference "u". A tap on any of the five check icons or their text labels sets mtype
 * to 1 to 5 and shows only that icon as checked. The delete button checks the typed message and
 * passes the id, type and message to addUserCancellationInfo. On a 200 reply the screen broadcasts
 * a MessageEvent through EventBusUtil and closes; on any other code it shows the server's message
 * as a toast.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户注销理由页面
 * */

@BindEventBus
public class AccountCancellationReasonActivity extends BaseActivity {

    @BindView(2131298419)
    TextView mTvTitle;

    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;
    @BindView(R.id.check4)
    ImageView check4;
    @BindView(R.id.check5)
    ImageView check5;
    @BindView(R.id.message)
    EditText message;

    /**
     * Id of the logged-in user as a string; it stays null if the stored "u" value parses to null.
     */
    private String mUserId;

    /**
     * Chosen reason, 1 to 5, set by onViewClicked; it stays 0 until a reason is tapped and is sent
     * as text, so 3 goes out as "3".
     */
    private int mtype;


    @Override
    protected int initView() {
        return R.layout.activity_accountcancellationreason;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        mTvTitle.setText("账户注销");
        // The preference holds the user as JSON; the id is turned into a string by concatenation,
        // so an id of 42 gives "42".
        String u = PreferencesUtil.getString("u", true);
        UserInfo userInfo = JSON.parseObject(u, UserInfo.class);
        if (userInfo != null) {
            mUserId = userInfo.getId() + "";
        }



    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.bindPhone, R.id.delectReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // Each icon case has no break and falls through into its label case, so tapping the
            // icon or the text gives the same result: the chosen icon shows icon_check and the
            // other four show icon_uncheck.
            case R.id.check1:
                mtype = 1;
            case R.id.tv1:
                mtype = 1;
                check1.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);

                break;
            case R.id.check2:
                mtype = 2;
            case R.id.tv2:
                mtype = 2;

                check2.setImageResource(R.drawable.icon_check);
                check1.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                break;
            case R.id.check3:
                mtype = 3;
            case R.id.tv3:
                mtype = 3;

                check3.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                break;
            case R.id.check4:
                mtype = 4;
            case R.id.tv4:
                mtype = 4;


                check4.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                break;
            case R.id.check5:
                mtype = 5;
            case R.id.tv5:
                mtype = 5;


                check5.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                break;

            case R.id.bindPhone:
                startActivity(BindingPhoneActivity.class);
                break;
            case R.id.delectReport:
                // The message is trimmed before every check and before sending, so "   abc   "
                // counts as 3 characters and fails the 10-character minimum; only text of 10 or
                // more characters after trimming is submitted.
                if (message.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入您注销账户的原因", Toast.LENGTH_SHORT).show();
                } else if (message.getText().toString().trim().length() < 10) {
                    Toast.makeText(this, "请输入您注销账户的原因/10-100字", Toast.LENGTH_SHORT).show();
                } else {
                    addUserCancellationInfo(mUserId, "" + mtype, message.getText().toString().trim());
                }

                break;
        }
    }


    /**
     * Receives MessageEvent on the main thread but does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
    }


    /**
     * 账户注销
     */
    private void addUserCancellationInfo(String userId, String cancellationType, String cancellationDescribe) {
        // Posts the three form values to the cancellation endpoint; tag(this) ties the request to
        // this activity.
        OkGo.<JSONObject>post(UrlUtil.addUserCancellationInfo())
                .tag(this)
                .params("userId", userId)
                .params("cancellationType", cancellationType)
                .params("cancellationDescribe", cancellationDescribe)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        // Only code 200 counts as success; the data field is parsed, but nothing
                        // is read from it before the screen closes.
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));

                            // The event is posted before finish(), while this activity is still
                            // running.
                            EventBusUtil.post(new MessageEvent(1188649));
                            AccountCancellationReasonActivity.this.finish();

                        } else {
                            //数据错误
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // body may now hold the parsed data, which can be null, so it is checked
                        // before clearing.
                        if (body != null) {
                            body.clear();
                        }
                    }
                });
    }

}
