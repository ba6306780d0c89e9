package com.willy.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 确认订单 of the department-store page (BusinessDetailActivity): BuyStoreGoodsActivity with the
 * same extras, delivery and submit, where coins come off the total through "submoney" (one coin per
 * ten yuan, handled in BuyStoreGoodsActivity.clickView) instead of paying wholly in coins.
 */
public class WebBuyStoreGoodsActivity extends BuyStoreGoodsActivity {

    LinearLayout submoney_lay;
    TextView submoney;
    ImageView submoney_image;
    TextView titTiime;
    ImageView tvBuyStoreAddress;

    @Override
    protected int initView() {
        return R.layout.activity_web_buy_storegoods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The coin-payment, coupon and service-fee rows that BuyStoreGoodsActivity reads are not in
        // this screen's binding; they are kept hidden in its layout.
        mTvUsedIntegral = findViewById(R.id.tv_used_integral);
        mTvServiceCharge = findViewById(R.id.tv_service_charge);
        rlCoupon = findViewById(R.id.rl_coupon);
        tvCouponNo = findViewById(R.id.tv_coupon_no);
        tvCouponPrice = findViewById(R.id.tv_coupon_price);
        super.initData(savedInstanceState);
    }
}
