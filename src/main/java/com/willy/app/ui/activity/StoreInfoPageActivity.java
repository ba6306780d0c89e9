/*
 * Shows a store's info page. On creation it reads the store id from the launching intent and asks
 * for location permission. If permission is granted, startLocation registers mListener and starts
 * location updates. If it is denied, a warning dialog offers a way to the permission page through
 * PermissionPageUtils. A later activity result for request 7799 repeats the check. getStoreData
 * sends the coordinates and store id to the store goods list URL and handles the reply in
 * callbacks.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.PermissionPageUtils;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.permission.IOnPermissionLocation;
import com.willy.app.utils.permission.PermissionUtil;
import com.willy.app.view.WarningDialog;

/**
 * 超市店铺信息页
 */
public class StoreInfoPageActivity extends BaseActivity {


    /**
     * Set to this in initData before the permission check, because PermissionUtil and
     * WarningDialog are built from it.
     */
    private Context mContext;
    //定位需要的声明
    private LocationServiceUtil mLocationService;
    //权限
    private PermissionPageUtils mPermissionPageUtils;
    private double mLongitude = 113.30099;//定位经度
    private double mLatitude = 22.21871;//定位纬度
    /**
     * initData overwrites this with the intent's storeId extra, which is null rather than empty
     * when the extra is absent.
     */
    private String mStoreId = "";//店铺id

    @Override
    protected int initView() {
        return R.layout.activity_storeinfopage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        mPermissionPageUtils = new PermissionPageUtils(this, this);

        mStoreId = getIntent().getStringExtra("storeId");
        // Permission is requested on every creation; location only starts from the granted
        // callback, never directly.
        initGetPermission();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 权限申请
     */
    private void initGetPermission() {
        PermissionUtil mPermissionUtil = new PermissionUtil(mContext, new IOnPermissionLocation() {
            @Override
            public void onGranted() {
                //初始化定位
                startLocation();
            }

            @Override
            public void onDenied() {
                showPermissionDialog();//未同意授权，弹框提示
            }
        });
        // The outcome arrives through onGranted or onDenied above, not as a return value.
        mPermissionUtil.startPermissionLocation();
    }


    /**
     * 权限申请
     */
    protected void showPermissionDialog() {
        final WarningDialog mWarningDialog = new WarningDialog(mContext, 18/*提示文案*/);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Dismisses first so the dialog is not still showing when the user comes back from
                // the permission page.
                mWarningDialog.dismiss();
                mPermissionPageUtils.jumpPermissionPage();
            }
        });
    }

    //声明定位回调监听器
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {

            if (location != null) {
                if (location.getErrorCode() == 0) {
                }
            }
        }
    };


    protected void startLocation() {
        //传入this,也就是上下文
        mLocationService = new LocationServiceUtil(this);
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }

    //定位返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and CANCELED are accepted, so any ordinary return for request 7799 re-runs the
        // permission check, which starts location if access is now granted.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 7799://同意授权
                    initGetPermission();
                    break;
            }
        }
    }


    /**
     * Builds a GET to the store goods list URL with lng, lat and storeId as query parameters. It
     * runs asynchronously, with results delivered to the JsonObjectCallback overrides below.
     */
    public void getStoreData(String lng, String lat, String storeId) {
        // tag(this) ties the request to this activity so it can be cancelled by tag.
        GetRequest<JSONObject> getStoreGoodsLists = OkGo.<JSONObject>get(UrlUtil.getStoreGoodsLists())
                .tag(this)
                .params("lng", lng)
                .params("lat", lat)
                .params("storeId", storeId);

        getStoreGoodsLists.execute(new JsonObjectCallback() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                super.onSuccess(response);
                JSONObject resultBean = response.body();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                super.onError(response);

            }
        });
    }


    public void initStoreHeader() {
    }

    public void initStoreList() {
    }


}
