/*
 * Creates a new shipping address or changes an existing one. initData picks the mode: an Intent
 * with an "id" extra loads that address through getAddressInfo and leaves mShowType false; without
 * it mShowType is true and the form starts blank. The user types a name and phone and picks
 * province, city and county from a bottom picker fed by AddressInitTask. A location comes from
 * AddressPioGetActivity, which returns street text and a coordinate string. Saving checks the
 * fields and posts them to the add or modify URL; on success mSuccess is set, so onDestroy
 * broadcasts a MessageEvent.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.AddressInitTask;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 添加或修改收货地址
 */
@BindEventBus
public class AddAddressActivity extends BaseActivity {

    @BindView(2131298419)
    TextView mTvTitle;
    @BindView(R.id.et_add_addressee)
    EditText mEtAddressee;
    @BindView(R.id.et_add_contactInfo)
    EditText mEtContactInfo;
    @BindView(R.id.tv_add_area)
    TextView mTvArea;
    @BindView(R.id.et_add_street)
    EditText mEtStreet;
    @BindView(R.id.chooseaddress)
    TextView chooseAddress;
    @BindView(R.id.chooseaddressicon)
    ImageView chooseAddressIcon;
    @BindView(R.id.checkimage)
    ImageView checkImage;
    /**
     * '0' 不是默认地址  '1'默认地址
     */
    private String mIsDefault = "0";

    /**
     * Defaults to false; only initData sets it true, when no "id" extra is present. It decides the
     * URL and whether an id is sent.
     */
    private boolean mShowType;//是否添加收货地址 true:添加收货地址  false:修改收货地址
    /**
     * Read from the stored preference "ui" as a plain string and sent unchanged as userId.
     */
    private String mUserId;
    /**
     * Address id from the "id" extra, sent only when modifying; it stays 0 in add mode.
     */
    private int mId;

    /**
     * Kept so onDestroy can cancel an area load that is still running.
     */
    private AddressInitTask mAddressInitTask;



    @Override
    protected int initView() {
        return R.layout.activity_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.add_new_address));
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        // An "id" extra switches to modify mode. The isDefault extra seeds the flag until
        // getAddressInfo replaces it with the server's value.
        if (intent != null && intent.hasExtra("id")) {
            int id = intent.getIntExtra("id", 0);
            mId = id;
            mTvTitle.setText("修改收货地址");
            mIsDefault = intent.getStringExtra("isDefault");
            getAddressInfo(id);
        } else {
            mShowType = true;
        }
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_add_area, R.id.tv_add_add, R.id.chooseaddress, R.id.chooseaddressicon, R.id.checkimage})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_add_area:
                showSheetAreaDialog();
                break;

            // Both location views open the location picker with the current area text; the result
            // comes back in onActivityResult under request 7766.
            case R.id.chooseaddress:
            case R.id.chooseaddressicon:
                Intent gettoaddress = new Intent(AddAddressActivity.this, AddressPioGetActivity.class);
                gettoaddress.putExtra("areastring", mTvArea.getText().toString().trim());
                startActivityForResult(gettoaddress, 7766);
                break;
            case R.id.checkimage:
                // The icon is chosen from the value before it flips: "0" shows site_select_hig and
                // then becomes "1", while "1" shows site_select_default and becomes "0".
                checkImage.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                break;
            case R.id.tv_add_add:
                String trueName = mEtAddressee.getText().toString();
                String mobile = mEtContactInfo.getText().toString();
                String areaName = mTvArea.getText().toString();
                String areaInfo = mEtStreet.getText().toString();
                // Each field goes through CheckStringUtil with its field type, 1 to 4, and the
                // coordinate string reuses type 4; the values are sent untrimmed.
                if (CheckStringUtil.checkReceivingAddress(1, trueName) &&
                        CheckStringUtil.checkReceivingAddress(2, mobile) &&
                        CheckStringUtil.checkReceivingAddress(3, areaName) &&
                        CheckStringUtil.checkReceivingAddress(4, areaInfo) &&
                        CheckStringUtil.checkReceivingAddress(4, mlngAndLat)) {

                    // Reached only when every check passed; an empty coordinate string blocks
                    // saving and asks the user to pick a location.
                    if (mlngAndLat.equals("")) {
                        Toast.makeText(this, "请选择定位", Toast.LENGTH_SHORT).show();
                    } else {
                        addOrUpdateAddressUpdate(mShowType, mUserId, mId, trueName, mobile, areaName, areaInfo, mIsDefault, mlngAndLat);
                    }
                }
                break;
        }
    }

    /**
     * Coordinate string from the location picker or from the loaded address; empty means no
     * location has been chosen.
     */
    private String mlngAndLat = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8899 for request 7766 carries a picked location; the street field is
        // then shown and the chooser text is hidden.
        if (requestCode == 7766 && resultCode == 8899) {
            mEtStreet.setText(data.getStringExtra("poi_address"));
            mEtStreet.setVisibility(View.VISIBLE);
            chooseAddress.setVisibility(View.GONE);

            mlngAndLat = data.getStringExtra("lnandla");

        }
    }

    /**
     * Set only after a 200 reply to a save, and read in onDestroy.
     */
    private boolean mSuccess;

    /**
     * 修改添加收货地址
     *
     * @param showType  是否添加收货地址
     * @param userId    用户id
     * @param addressId 地址id
     * @param trueName  收货人
     * @param mobile    手机号码
     * @param areaName  地区
     * @param areaInfo  详细地址
     * @param isDefault '0' 不是默认地址  '1'默认地址
     * @param lngAndLat 经纬度
     */
    private void addOrUpdateAddressUpdate(boolean showType, String userId, int addressId,
                                          String trueName, String mobile, String areaName,
                                          String areaInfo, String isDefault, String lngAndLat) {
        // The URL depends on showType, and zip is always the fixed "450002".
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(showType ?
                UrlUtil.getAddAddressInfoURL() : UrlUtil.getModifyAddressInfoURL()).tag(this)
                .params("userId", userId)
                .params("trueName", trueName)
                .params("mobile", mobile)
                .params("areaName", areaName)
                .params("areaInfo", areaInfo)
                .params("isDefault", isDefault)
                .params("zip", "450002").params("lngAndLat", lngAndLat);
        // The id is added only in modify mode, so the add endpoint never receives it.
        if (!showType) {
            postRequest.params("id", addressId);
        }
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") == 200) {//成功
                    // mSuccess is set before finish(), so onDestroy, which runs later, sees it and
                    // posts the event.
                    mSuccess = true;
                    finish();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * 获取收货地址
     *
     * @param addressId 地址id
     */
    private void getAddressInfo(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {//成功
                            // The data field is parsed into a new object whose fields fill the
                            // form; the default flag and its icon follow the server's isDefault.
                            body = JSON.parseObject(body.getString("data"));

                            mEtAddressee.setText(body.getString("trueName"));
                            mEtContactInfo.setText(body.getString("mobile"));
                            mTvArea.setText(body.getString("areaName"));
                            mEtStreet.setText(body.getString("areaInfo"));
                            mIsDefault = body.getString("isDefault");


                            // An isDefault of "0" shows the unselected icon, and any other value
                            // shows the highlighted one.
                            if (body.getString("isDefault").equals("0")) {
                                checkImage.setImageResource(R.drawable.site_select_default);
                            } else {
                                checkImage.setImageResource(R.drawable.site_select_hig);
                            }

                            // If lngAndLat is absent, getString returns null and equals throws;
                            // the catch then handles it like an empty value, showing the location
                            // chooser and clearing mlngAndLat.
                            try {
                                if (!body.getString("lngAndLat").equals("")) {
                                    mlngAndLat = body.getString("lngAndLat");
                                    mEtStreet.setVisibility(View.VISIBLE);
                                    chooseAddress.setVisibility(View.GONE);
                                } else {
                                    mEtStreet.setVisibility(View.GONE);
                                    chooseAddress.setVisibility(View.VISIBLE);
                                    mlngAndLat = "";
                                }
                            } catch (Exception e) {
                                mEtStreet.setVisibility(View.GONE);
                                chooseAddress.setVisibility(View.VISIBLE);
                                mlngAndLat = "";
                            }


                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 底部弹出地区对话框
     */
    private void showSheetAreaDialog() {
        // The task loads the province list, and the picker is built only in its success callback.
        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {

            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(ArrayList<Province> provinces) {
                AddressPicker picker = new AddressPicker(AddAddressActivity.this, provinces);
                picker.setCanceledOnTouchOutside(true);
                picker.setTopPadding(ConvertUtils.toPx(AddAddressActivity.this, 5));
                picker.setTopLineColor(0xFFcccccc);


                //设置按钮和标题文字大小
                picker.setCancelTextSize(18);
                picker.setSubmitTextSize(18);
                picker.setTitleTextSize(18);


                picker.setTitleText("选择地区");


                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // City and county may be null and then count as empty. With a county the
                        // text is "province,city,county", and without one it is "province,city";
                        // for example, picks A and B with no county give "A,B".
                        String provinceText = province.getName();
                        String cityText = "";
                        if (city != null) {
                            cityText = city.getName();
                        }
                        String countyText = "";
                        if (county != null) {
                            countyText = county.getName();
                        }

                        StringBuffer sb = new StringBuffer();
                        if (countyText.isEmpty()) {
                            sb.append(provinceText).append(",").append(cityText);
                        } else {
                            sb.append(provinceText).append(",").append(cityText)
                                    .append(",").append(countyText);
                        }
                        mTvArea.setText(sb.toString());
                    }
                });


                picker.show();
            }
        });
        mAddressInitTask.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
    }

    @Override
    protected void onDestroy() {
        // The event goes out only when a save succeeded.
        if (mSuccess) {
            EventBusUtil.post(new MessageEvent(1119300));
        }
        // A pending area task is cancelled and dropped so it is not left running after the screen
        // is gone.
        if (mAddressInitTask != null && !mAddressInitTask.isCancelled()) {
            mAddressInitTask.cancel(true);
            mAddressInitTask = null;
        }
        super.onDestroy();
    }


}
