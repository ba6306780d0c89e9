/*
 * Shows one store passed in as the parcelable "store" extra. initData fills its photo, name,
 * activity, address, phone, distance and delivery terms once from mStore. A tap on the address
 * opens a map app by package name if that app is installed, and a tap on the phone opens the
 * dialer with that number.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.StoreInfo;
import com.willy.app.util.ToastUtil;

import java.util.List;

/**
 * 商家详情: the store ("store", a StoreInfo) with its photo, activity, delivery terms, address
 * (opens a map app) and phone (opens the dialer).
 */
public class NewStoreMoreDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once from the intent. onClick relies on it for the phone number, the name and the
     * coordinates.
     */
    private StoreInfo mStore;

    @Override
    protected int initView() {
        return R.layout.activity_new_store_more_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("商家详情");
        mStore = getIntent().getParcelableExtra("store");
        // A photo value with no "http" anywhere in it is taken as a relative path and prefixed
        // with the fixed image base. A value that contains "http" is used as is.
        Glide.with(this)
                .load(mStore.getPhotoUrl().indexOf("http") == -1 ? "http://image.shopapp.example/consumer/" + mStore.getPhotoUrl() : mStore.getPhotoUrl())
                .into((ImageView) findViewById(R.id.iv_store_more_photo));
        ((TextView) findViewById(R.id.tv_store_more_name)).setText(mStore.getTrueName());
        ((TextView) findViewById(R.id.tv_store_more_activity)).setText(mStore.getStoreActivity());
        ((TextView) findViewById(R.id.tv_store_more_address)).setText(mStore.getAddress());
        ((TextView) findViewById(R.id.tv_store_more_mobile)).setText(String.format("商家电话 : %1$s", mStore.getMobile()));
        // The distance is in metres. At 1000 or more it is shown as whole kilometres by integer
        // division, so 2500 shows 距您2km, 1999 shows 距您1km and 999 shows 距您999m.
        int distance = mStore.getDistance();
        ((TextView) findViewById(R.id.tv_store_more_distance)).setText(String.format("距您%1$s%2$s", distance / 1000 >= 1 ? distance / 1000 : distance, distance / 1000 >= 1 ? "km" : "m"));
        ((TextView) findViewById(R.id.tv_store_more_delivery)).setText("0".equals(mStore.getBackCard())
                ? "仅支持到店自取" : "支持商家配送和到店自取  配送费：￥" + mStore.getEcSalt());
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_store_more_address).setOnClickListener(this);
        findViewById(R.id.tv_store_more_mobile).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_store_more_mobile:
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStore.getMobile())));
                break;
            case R.id.tv_store_more_address:
                // Checked first because the intent is pinned to that package with setPackage, and
                // without the app installed startActivity would find no handler.
                if (isAvilible("com.autonavi.minimap")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=ylbh"
                            + "&poiname=" + Uri.encode(mStore.getTrueName())
                            + "&lat=" + mStore.getLat()
                            + "&lon=" + mStore.getLng() + "&dev=0"));
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
        }
    }

    /**
     * Returns true as soon as any installed package has exactly this name. It scans the full list
     * linearly on each address tap.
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
}
