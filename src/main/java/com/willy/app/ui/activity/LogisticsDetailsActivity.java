/*
 * Shows a carrier's details and trace timeline for one order. initData reads an OrderCount from
 * the intent and posts its ship code, order id and a source type to the query endpoint. On a 200
 * response, it fills in the carrier icon, name, underlined hotline and waybill number. It then
 * builds a non-scrolling list of TracesItem rows in which the second entry is marked current.
 * Tapping the hotline opens the dialer with the shown number.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.TracesListAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.OrderCount;
import com.willy.app.newmodel.TracesItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_center)
    TextView mTvTitle;
    @BindView(R.id.iconUrl)
    ImageView iconUrl;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.serviceHotline)
    TextView serviceHotline;
    @BindView(R.id.logisticCode)
    TextView logisticCode;
    @BindView(R.id.tracesList)
    RecyclerView tracesList;
    /**
     * Shared Glide options for the carrier icon: rounded corners on all sides, decoded as RGB_565
     * to use less memory per pixel.
     */
    private RequestOptions mOptions;
    /**
     * Typed as MultiItemEntity for the adapter, so entries are cast to TracesItem when read.
     */
    private ArrayList<MultiItemEntity> mTracesItems;
    private TracesListAdapter mTracesListAdapter;
    private Context mContext;

    @Override
    protected int initView() {
        return R.layout.activity_logisticsdetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("物流详情");
        mContext = LogisticsDetailsActivity.this;
        // Must be present under "order", or reading its fields below throws.
        OrderCount orderBean = getIntent().getParcelableExtra("order");
        //快递公司图标圆角
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(44, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mTracesItems = new ArrayList<>();

        // A null ship code is sent as an empty string by queryExpress.
        queryExpress(orderBean.getShipCode(), orderBean.getOrderId(), "1");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.serviceHotline})
    public void clickView(View v) {
        // Dispatches by view id, because both bound views share this one handler.
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.serviceHotline:
                // Dials whatever text is displayed. After a "暂无" hotline, that text is empty, so
                // the dialer opens with only the "tel:" prefix.
                callPhone(serviceHotline.getText().toString());
                break;
            default:
                break;
        }
    }


    /**
     * 跳转电话界面
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        //系统默认的action，用来打开默认的电话界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 查询
     *
     * @param expressNo
     * @param orderNo
     * @param sourceType
     */
    private void queryExpress(String expressNo, String orderNo, String sourceType) {

        // Tagged with the activity so the request can be cancelled by tag. orderNo and sourceType
        // are sent as given.
        PostRequest<JSONObject> post = OkGo.<JSONObject>post(UrlUtil.queryExpress()).tag(this)
                .params("expressNo", expressNo == null ? "" : expressNo)
                .params("orderNo", orderNo)
                .params("sourceType", sourceType);

        post.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject ob = response.body();
                Logger.d(ob);
                try {
                    // A missing "code" fails on unboxing and ends in the catch below.
                    if (ob.getInteger("code") == 200) {
                        ob = JSON.parseObject(ob.getString("data"));
                        // Loads the icon URL into the image view using the rounded-corner options
                        // set in initData.
                        Glide.with(mContext)
                                .load(ob.getString("iconUrl")).apply(mOptions)
                                .into(iconUrl);

                        companyName.setText(ob.getString("companyName"));


                        // "暂无" is shown as an empty hotline. If the field is absent, equals
                        // throws: the icon and company name are already set, the rest is skipped
                        // and the toast appears.
                        serviceHotline.setText(ob.getString("serviceHotline").equals("暂无") ? "" : ob.getString("serviceHotline"));
                        // setFlags replaces every paint flag with the underline flag, turning
                        // antialiasing off. That is why the next line turns it back on.
                        serviceHotline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        serviceHotline.getPaint().setAntiAlias(true);//抗锯齿

                        // For example, a logisticCode of "123" shows "运单编号：123", while a missing
                        // one shows "运单编号：暂无".
                        logisticCode.setText("运单编号：" + (ob.getString("logisticCode") == null ? "暂无" : ob.getString("logisticCode")));

                        JSONArray jsonArray = JSONArray.parseArray(ob.getString("traces"));
                        // When traces is absent, no adapter is attached and the list stays empty
                        // without a toast.
                        if (jsonArray != null) {
                            for (Object resons : jsonArray) {
                                mTracesItems.add(JSON.parseObject(resons.toString(), TracesItem.class));
                            }
                            String state = "";
                            String nowstate = "";
                            // Entries 0 and 1 are read and entry 1 is marked as current. With
                            // fewer than two traces, state and nowstate stay empty.
                            if (mTracesItems.size() > 1) {
                                state = ((TracesItem) mTracesItems.get(0)).getAction();
                                nowstate = ((TracesItem) mTracesItems.get(1)).getAction();
                                ((TracesItem) mTracesItems.get(1)).setIsNow(1);
                            }
                            // Creates the adapter after the items are parsed, passing it the two
                            // action strings chosen above.
                            mTracesListAdapter = new TracesListAdapter(mTracesItems, state, nowstate);
                            // Vertical scrolling is turned off in the layout manager, so the list
                            // never scrolls by itself.
                            tracesList.setLayoutManager(new LinearLayoutManager(LogisticsDetailsActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            tracesList.setAdapter(mTracesListAdapter);
                        }
                    } else {
                        ToastUtil.showShort(ob.getString("message"));
                    }
                    // Clears the parsed data object on success, or the response body on a non-200
                    // code.
                    ob.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("暂无物流信息");
                }

            }
        });
    }

}
