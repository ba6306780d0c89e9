/*
 * Loads one pay-in-store bill by order number and writes its status, store, amounts, payment type
 * and time into the bound views. It keeps the store name, phone and coordinates in fields so the
 * click handler can dial or open a map later. Map launching first checks which of two map apps are
 * installed. It then shows a chooser of their display labels, and the chosen label decides which
 * map URI is built. Before the bill response arrives, those fields still hold their defaults.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 到店买单的详情（从支付结果页“查看订单”和商家订单的买单页进入，extra "orderNo"）。
 * 买单没有商品、配送与退货，这些区域不显示；可联系商家、导航到店。
 */
public class StorePayDetailActivity extends BaseActivity {

    /**
     * Bound by view binding. getBillDetail writes only part of these views; the rest keep whatever
     * the layout gives them.
     */
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_storeorder_status)
    TextView mTvStatus;
    @BindView(R.id.tv_storeorder_name)
    TextView mTvName;
    @BindView(R.id.tv_storeorder_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_storeorder_post)
    TextView mTvPost;
    @BindView(R.id.tv_storeorder_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_storeorder_total)
    TextView mTvTotal;
    @BindView(R.id.tv_storeorder_post_type)
    TextView mTvPostType;
    @BindView(R.id.tv_storeorder_post_address)
    TextView mTvPostAddress;
    @BindView(R.id.tv_storeorder_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.ll_storeorder_post_address)
    LinearLayout mLlPostAddress;
    @BindView(R.id.ll_storeorder_store_address)
    LinearLayout mLlStoreAddress;
    @BindView(R.id.tv_storeorder_store_mobile)
    TextView mTvStoreMobile;
    @BindView(R.id.tv_storeorder_store_no)
    TextView mTvNo;
    @BindView(R.id.tv_storeorder_store_time)
    TextView mTvTime;
    @BindView(R.id.tv_store_submit)
    TextView tvStoreSubmit;
    @BindView(R.id.myquan)
    TextView myquan;
    @BindView(R.id.tv_storeorder_store_market)
    TextView tvStoreMarket;
    @BindView(R.id.showReturn)
    RelativeLayout showReturn;
    @BindView(R.id.userAuditRemark)
    TextView userAuditRemark;
    @BindView(R.id.userAuditRemark2)
    TextView userAuditRemark2;
    @BindView(R.id.showTimeComeTv)
    TextView showTimeComeTv;
    @BindView(R.id.order_detail_send_name)
    LinearLayout ordeDetailSendName;
    @BindView(R.id.run_name)
    TextView runName;
    @BindView(R.id.run_phone)
    TextView runPhone;
    @BindView(R.id.tv_storeorder_goodsm)
    TextView tvStoreorderGoodsm;
    @BindView(R.id.showRevoke)
    RelativeLayout showRevoke;
    @BindView(R.id.showReturnY)
    LinearLayout showReturnY;
    @BindView(R.id.showReturnMoney)
    TextView showReturnMoney;
    @BindView(R.id.returnText)
    TextView returnText;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;
    @BindView(R.id.canelOrderLy)
    RelativeLayout canelOrderLy;
    @BindView(R.id.showReturnN)
    LinearLayout showReturnN;
    @BindView(R.id.showReturnYs)
    LinearLayout showReturnYs;
    @BindView(R.id.showTimeCome)
    LinearLayout showTimeCome;
    @BindView(R.id.tv_actualPayment)
    TextView tv_actualPayment;
    @BindView(R.id.tv_payType)
    TextView tv_payType;
    @BindView(R.id.tv_service_money)
    TextView tv_service_money;

    /**
     * Set from storeIphone in the bill response. Three different tap targets dial this number.
     */
    private String mStoreIphone;
    private String mStoreName;
    /**
     * Both come from the "lngAndLat" string and stay 0 until a successful response parses it.
     */
    private double mLng;
    private double mLat;

    @Override
    protected int initView() {
        return R.layout.activity_storepaydetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("买单详情");
        getBillDetail(getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler covers every listed id, but only the back arrow, the store-call ids, the
     * rider-phone ids and the map id do anything.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_storeorder_store_mobile, R.id.tv_storeorder_store_map,
            R.id.callStore, R.id.callStore2, R.id.run_phone, R.id.phone_image, R.id.tv_store_submit,
            R.id.returnOrder, R.id.reApply, R.id.returnRevoke, R.id.canelOrder, R.id.cancellAtion})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_storeorder_store_mobile:
            case R.id.callStore:
            case R.id.callStore2:
                callPhone(mStoreIphone);
                break;
            case R.id.run_phone:
            case R.id.phone_image:
                // Dials whatever text the run_phone view shows at tap time, trimmed of surrounding
                // spaces.
                callPhone(runPhone.getText().toString().trim());
                break;
            case R.id.tv_storeorder_store_map:
                // With both map apps installed the list holds both labels, in the order the
                // package list returns them. With neither installed it is empty and only the toast
                // appears.
                ArrayList<String> result = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                if (result.size() > 0) {
                    showMapDialog(result.toArray(new String[result.size()]));
                } else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
            // 买单没有配送与退货，这些按钮不显示
            default:
                break;
        }
    }

    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK starts the dialer in its own task instead of on top of this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns display labels, not package names. Each package appears once in the installed list,
     * so the result has at most two entries.
     */
    private ArrayList<String> isAvilible(String packageName1, String packageName2) {
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        ArrayList<String> names = new ArrayList<>();
        for (PackageInfo info : pinfo) {
            if (info.packageName.equals(packageName1)) {
                names.add("百度地图");
            } else if (info.packageName.equals(packageName2)) {
                names.add("高德地图");
            }
        }
        return names;
    }

    private void showMapDialog(final String[] stringItems) {
        // The item labels are passed straight into the sheet, so the tapped position indexes back
        // into the same array.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Matches on the label text, so this string must stay identical to the one added
                // in isAvilible.
                if (stringItems[position].equals("百度地图")) {
                    // Baidu's marker takes one "lat,lng" pair, while Amap below takes separate lat
                    // and lon parameters.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + mLat + "," + mLng + "&title=" + mStoreName + "&content=" + "&traffic=on"));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=ylbh" + "&poiname=" + mStoreName + "&lat=" + mLat + "&lon=" + mLng + "&dev=0"));
                    // Pinned to the Amap package so its app handles the link.
                    intent.setPackage("com.autonavi.minimap");
                }
                startActivity(intent);
                // Dismissed after startActivity, so the sheet is already gone when the user
                // returns.
                dialog.dismiss();
            }
        });
    }

    private void getBillDetail(String orderNo) {
        OkGo.<JSONObject>get(UrlUtil.getBillDetail())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // body now points at the inner data object. The else branch still
                            // reads message from the outer response, because the reassignment
                            // happens only on code 200.
                            body = JSON.parseObject(body.getString("data"));
                            // Only the exact string "0" means unpaid. Any other value, including a
                            // missing field, shows as paid.
                            mTvStatus.setText("0".equals(body.getString("ispay")) ? "待支付" : "已支付");
                            mStoreName = body.getString("storeName");
                            mStoreIphone = body.getString("storeIphone");
                            mTvName.setText(mStoreName);
                            mTvPostType.setText("到店买单");
                            mTvStoreAddress.setText(body.getString("addressInfo"));
                            mTvStoreMobile.setText(mStoreIphone);
                            mTvNo.setText(body.getString("orderno"));
                            // createtime is read as milliseconds since the epoch and formatted in
                            // the device's time zone.
                            mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(body.getLong("createtime"))));
                            tvStoreMarket.setText(body.getString("orderremarks"));
                            // getDoubleValue yields 0 for a missing field, so absent amounts show
                            // as formatted zeros instead of failing.
                            tvStoreorderGoodsm.setText(String.format("￥%1$s", StringUtil.doubleFormat(body.getDoubleValue("totalmoney"))));
                            tv_service_money.setText(String.format("¥ %1$s", StringUtil.doubleFormat(body.getDoubleValue("serviceMoney"))));
                            tv_actualPayment.setText(String.format("¥ %1$s", StringUtil.doubleFormat(body.getDoubleValue("actualPayment"))));
                            // paytype 3 用潮币抵扣，其余为现金支付并获赠潮币
                            if ("3".equals(body.getString("paytype"))) {
                                // For example, paytype "3" with coupons 20 shows "- 20", while any
                                // other paytype with couponmoney 5 shows "+5".
                                tv_payType.setText("潮币支付");
                                myquan.setText("潮币抵扣");
                                mTvCoupon.setText(String.format("- %1$s", body.getInteger("coupons")));
                            } else {
                                tv_payType.setText("现金支付");
                                myquan.setText("获赠潮币");
                                mTvCoupon.setText(String.format("+%1$s", body.getInteger("couponmoney")));
                            }
                            // The total repeats actualPayment, the same value as tv_actualPayment,
                            // with a prefix.
                            mTvTotal.setText(String.format("共计 ¥ %1$s", StringUtil.doubleFormat(body.getDoubleValue("actualPayment"))));
                            // The first part is longitude, the second latitude. For example,
                            // "120.1,30.2" gives mLng 120.1 and mLat 30.2.
                            String[] lngorlan = body.getString("lngAndLat").split(",");
                            mLng = Double.valueOf(lngorlan[0]);
                            mLat = Double.valueOf(lngorlan[1]);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
