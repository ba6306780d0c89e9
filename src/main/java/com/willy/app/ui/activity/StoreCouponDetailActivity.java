/*
 * Loads one user coupon by id and fills the coupon card and store section from the response. It
 * keeps the parsed data in mCoupon so later taps can dial the store or open a map. Taps on the
 * phone and address views do nothing until that response has succeeded, because both paths check
 * mCoupon first. The title is set before the request is sent.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.NoPaddingTextView;

import java.util.List;

/**
 * 优惠券详情 of one of the user's store coupons ("userCouponId"): value, threshold, dates, the
 * store with its address (opens a map app) and phone (opens the dialer).
 */
public class StoreCouponDetailActivity extends BaseActivity {

    TextView mTvTitle;
    LinearLayout titleLy;
    NoPaddingTextView ntvCouponName;
    NoPaddingTextView ntvCouponUseDate;
    NoPaddingTextView ntvPriceHint1;
    NoPaddingTextView ntvPriceHint2;
    NoPaddingTextView ntvPrice;
    TextView ntvCouponDesc1;
    TextView ntvCouponDesc2;
    NoPaddingTextView ntvStoreName;
    NoPaddingTextView ntvStoreAddress;
    ImageView ivStorePhone;
    TextView tvCouponDesc;

    /**
     * Null until a response with code 200 arrives. The click handler uses it as the signal that
     * the details have loaded.
     */
    private JSONObject mCoupon;

    @Override
    protected int initView() {
        return R.layout.activity_store_coupon_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("优惠券详情");
        // A missing extra is sent as a null id, and the server's reply decides what happens next.
        getCouponDetails(getIntent().getStringExtra("userCouponId"));
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Dispatches by view id for the back arrow, the store phone icon and the store address. Other
     * ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_store_phone:
                if (mCoupon != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCoupon.getString("storeMobile"))));
                }
                break;
            case R.id.ntv_store_address:
                if (mCoupon != null) {
                    // Only this one map package is checked. Without it installed, the user gets a
                    // toast instead of an intent.
                    if (isAvilible("com.autonavi.minimap")) {
                        // Name and coordinates are URI-encoded, so spaces or symbols in the store
                        // name cannot break the query string.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=ylbh"
                                + "&poiname=" + Uri.encode(mCoupon.getString("storeName"))
                                + "&lat=" + Uri.encode(mCoupon.getString("lat"))
                                + "&lon=" + Uri.encode(mCoupon.getString("lng")) + "&dev=0"));
                        // Pinning the package makes this specific app handle the map link, with no
                        // app chooser.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("您还未安装百度地图或高德地图！");
                    }
                }
                break;
        }
    }

    /**
     * Scans the full installed-package list on every call and stops at the first exact
     * package-name match. Returns false if nothing matches.
     */
    private boolean isAvilible(String packageName) {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void getCouponDetails(String userCouponId) {
        OkGo.<JSONObject>get(UrlUtil.getStoreCouponDetails())
                .tag(this)
                .params("userCouponId", userCouponId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // Parsed from the data string into its own object, so clearing body
                            // below does not empty mCoupon.
                            mCoupon = JSON.parseObject(body.getString("data"));
                            ntvCouponName.setText(mCoupon.getString("storeName") + "代金券");
                            // Fills both placeholders with the start and end dates as given by the
                            // server, for example A and B give "限A至B使用".
                            ntvCouponUseDate.setText(String.format("限%1$s至%2$s使用", mCoupon.getString("effectiveDateStart"), mCoupon.getString("effectiveDate")));
                            ntvPriceHint1.setText("￥");
                            ntvPrice.setText(mCoupon.getString("money"));
                            // With fullMoney 100 and money 10, this line reads "满100可用" and the
                            // next reads "满100减10".
                            ntvPriceHint2.setText("满" + mCoupon.getString("fullMoney") + "可用");
                            ntvCouponDesc1.setText("满" + mCoupon.getString("fullMoney") + "减" + mCoupon.getString("money"));
                            ntvCouponDesc2.setText(mCoupon.getString("statusText"));
                            ntvStoreName.setText(mCoupon.getString("storeName"));
                            ntvStoreAddress.setText(mCoupon.getString("storeAddress"));
                            tvCouponDesc.setText(mCoupon.getString("describe"));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // Called only after every needed value has been copied into mCoupon or the
                        // views.
                        body.clear();
                    }
                });
    }
}
