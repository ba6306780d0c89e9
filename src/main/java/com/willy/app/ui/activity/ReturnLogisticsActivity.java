/*
 * Sends the return tracking details for one return. initData loads the courier list into mExpress.
 * A tap on logisticsLy shows those names in an OptionPicker and stores the chosen index in
 * mChosen. The submit button checks the choice and the number, then posts returnId, the trimmed
 * tracking number and the chosen courier's expressCode. mChosen ties the picker to the submit,
 * since the code is read from mExpress at that index. A code-200 reply closes the screen, and
 * other replies show the server's message.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Ships the goods of an approved return back: pick the courier (the server's express table), type
 * the tracking number, submit (extra "returnId" from ReturnOrderDetailActivity).
 */
public class ReturnLogisticsActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView mTvTitle;
    @BindView(R.id.rv_logistics_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mIvActivityActionbarLeft;
    @BindView(R.id.logisticsLy)
    LinearLayout logisticsLy;
    @BindView(R.id.logisticsTv)
    TextView logisticsTv;
    @BindView(R.id.logisticsNum)
    EditText logisticsNum;
    @BindView(R.id.upLogistics)
    TextView upLogistics;

    /**
     * Starts as an empty array, so a tap before the courier list arrives builds a zero-length
     * names array.
     */
    private JSONArray mExpress = new JSONArray();
    /**
     * -1 means no courier has been picked yet, and submit refuses until the picker stores an index
     * here.
     */
    private int mChosen = -1;

    @Override
    protected int initView() {
        return R.layout.activity_return_logistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("填写物流信息");
        // The courier list is fetched once per screen and replaces mExpress only on code 200. Any
        // other code keeps the empty array and shows the message.
        OkGo.<JSONObject>get(UrlUtil.getExpressInfos()).tag(this).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                if (response.body().getInteger("code") == 200) {
                    mExpress = response.body().getJSONArray("data");
                } else {
                    ToastUtil.showShort(response.body().getString("message"));
                }
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.logisticsLy, R.id.upLogistics})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.logisticsLy:
                // Names are copied in mExpress order, so the picker's index is also the index into
                // mExpress that submit uses.
                String[] names = new String[mExpress.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mExpress.getJSONObject(i).getString("expressName");
                }
                OptionPicker picker = new OptionPicker(this, names);
                picker.setTitleText("选择物流公司");
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Only the index is stored, and the courier's code is looked up from
                        // mExpress at submit time.
                        mChosen = index;
                        logisticsTv.setText(item);
                    }
                });
                picker.show();
                break;
            case R.id.upLogistics:
                // Checks run in order: courier first, then number. Each failure shows a message
                // and returns before any request is made.
                if (mChosen < 0) {
                    ToastUtil.showShort("请选择物流公司");
                    return;
                }
                // Trimming means a number made only of spaces counts as empty, and the same
                // trimmed text is what gets sent.
                if (logisticsNum.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShort("请输入物流单号");
                    return;
                }
                // returnId is read from the intent extra each time, and expressCode comes from the
                // entry at mChosen.
                OkGo.<JSONObject>post(UrlUtil.addExpressInfos()).tag(this)
                        .params("returnId", getIntent().getStringExtra("returnId"))
                        .params("shipCode", logisticsNum.getText().toString().trim())
                        .params("expressCode", mExpress.getJSONObject(mChosen).getString("expressCode"))
                        .execute(new JsonObjectCallback(this) {
                            @Override
                            public void onSuccess(Response<JSONObject> response) {
                                if (response.body().getInteger("code") == 200) {
                                    ToastUtil.showShort("提交成功");
                                    // The screen closes only on code 200. Otherwise the typed
                                    // number and the chosen courier stay for another try.
                                    finish();
                                } else {
                                    ToastUtil.showShort(response.body().getString("message"));
                                }
                            }
                        });
                break;
        }
    }
}
