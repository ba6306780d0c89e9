/*
 * Form screen for adding or editing a delivery address. On start it reads the user id from
 * preferences and loads the province/city/district tree into a wheel picker. When the launching
 * intent carries an "id" extra, it also fetches that address and fills the form. The area picker
 * sets areaId and areaName, and the POI picker screen returns the street text and the lng/lat pair
 * through onActivityResult. The default icon flips mIsDefault between "0" and "1". Save checks the
 * fields in order and posts them to the add or modify URL, chosen by mShowType, and closes the
 * screen when the server answers with code 200.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 增加配送地址
 */

@BindEventBus
public class addStoreAddressActivity extends BaseActivity {

    /**
     * Icon whose image mirrors mIsDefault; clicking it flips both the image and the value.
     */
    @BindView(R.id.ivIsDefault)
    ImageView ivIsDefault;
    //收货人姓名
    @BindView(R.id.trueName)
    EditText trueName;
    //收货人联系电话
    @BindView(R.id.mobile)
    EditText mobile;
    // 收货人地址区域
    @BindView(R.id.tvAreaId)
    TextView tvAreaId;
    // 区域id
    private int areaId = 0;
    //门牌信息
    @BindView(R.id.doorInformation)
    EditText doorInformation;
    // 标题
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    // 用户id
    private String mUserId;
    // 是否设置默认0非1默认
    private String mIsDefault = "0";
    // 地址查看选择
    @BindView(R.id.areaInfo)
    TextView areaInfo;
    // 区域名称
    private String areaName;
    // 经度与纬度
    private String mLngAndLat;
    // 记录地址id或者是展示ids
    private int mId;
    // 展示类型true: 新增 false : 修改
    private boolean mShowType;
    // 地址选择页面的请求码
    private final int TOGETALLDERSS = 8081;

    /**
     * getArea's callback gives it its data, so initData creates it before sending that request;
     * until the response arrives it holds no area list.
     */
    private CustomCityPicker customCityPicker = null;

    // 区域数据
    private List<CustomCityData> mProvinceListData = new ArrayList<>();

    /**
     * Receives MessageEvent posts on the main thread but ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
    }

    @Override
    protected int initView() {
        return R.layout.activity_addstoreaddress;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("新增配送地址");

        // User id read from preferences under the key "ui"; it is sent as userId with every save.
        mUserId = PreferencesUtil.getString("ui", true);


        Intent intent = getIntent();
        // An "id" extra means edit mode: mShowType stays false, so save uses the modify URL and
        // sends mId. The intent's isDefault seeds the toggle until getAddressInfo's response
        // overwrites it.
        if (intent != null && intent.hasExtra("id")) {
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            getAddressInfo(mId);
        } else {
            // Without an id extra the screen is in add mode; mId stays 0 and is never sent.
            mShowType = true;
        }
        customCityPicker = new CustomCityPicker(this);
        // The area tree is fetched each time the screen opens, in both modes.
        getArea();
    }

    @OnClick({R.id.areaInfo, R.id.iv_activity_actionbar_left, R.id.ivIsDefault, R.id.tvSave, R.id.tvAreaId})
    public void clickView(View view) {
        switch (view.getId()) {
            // 集体请收货地址
            case R.id.areaInfo:
                // Opens the POI picker; its answer comes back in onActivityResult under
                // TOGETALLDERSS.
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.iv_activity_actionbar_left:
                // The back icon returns RESULT_OK with an empty intent before finishing.
                setResult(RESULT_OK, new Intent());
                finish();
                break;

            case R.id.ivIsDefault:
                // The icon is chosen from the old value before the flip. "0" shows site_select_hig
                // and becomes "1". Any other value shows site_select_default and becomes "0".
                ivIsDefault.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                break;
            case R.id.tvSave:
                // The checks run in order. The first failure shows its toast and breaks out of the
                // switch, so at most one message appears and nothing is sent. The phone check only
                // counts characters: 10 digits fail, and any 11 characters pass.
                String truename = trueName.getText().toString().trim();
                String mmobile = mobile.getText().toString().trim();
                String doorInformations = doorInformation.getText().toString().trim();
                // 判断收货人姓名
                if (truename.equals("")) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    break;
                } else if (mmobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                    break;
                } else if (areaId == 0) {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                    break;
                } else if (mLngAndLat == null || mLngAndLat.equals("") || mLngAndLat.equals(",")) {
                    // mLngAndLat is set only by the POI result or the loaded address; null, empty
                    // or a lone "," all count as no location chosen.
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    break;
                } else if (doorInformations.equals("")) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The text shown in areaInfo is sent as the street address, and areaName carries
                // the comma-joined province, city and district names.
                addOrUpdateAddressUpdate(mShowType, mUserId, mId, truename, mmobile, areaName, areaInfo.getText().toString().trim(), mIsDefault, mLngAndLat, doorInformations);
                break;

            //地区选择
            case R.id.tvAreaId:
                List<View> mView = new ArrayList<>();
                mView.add(trueName);
                mView.add(mobile);
                mView.add(areaInfo);
                // Dismisses the soft keyboard from the name, phone and street views' window before
                // the wheel opens.
                hideSoftKeyboard(this, mView);
                // 显示地址
                customCityPicker.showCityPicker();
                break;

        }
    }

    @Override
    protected void initEvent() {
        // Besides getAddressInfo, this listener is the only code that sets areaId and areaName.
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                // A partial selection returns early and keeps the previous area.
                if (province == null || city == null || district == null) {
                    return;
                }
                tvAreaId.setText(province.getName() + "," + city.getName() + "," + district.getName());
                // The district id becomes the area id. For example, picking
                // provinces/cities/districts named A, B and C with ids 1, 2 and 3 shows "A,B,C"
                // and sets areaId to 3.
                areaId = Integer.valueOf(district.getId());
                areaName = province.getName() + "," + city.getName() + "," + district.getName();
            }
        });
    }


    /**
     * 送货地址新增或更新地址信息
     *
     * @param addressInfo    true: 新增 false: 修改
     * @param mUserId        用户信息id
     * @param trueName       收货人姓名
     * @param mobile         收货人联系电话
     * @param isDefault      是否设置为默认  0非默认  1默认
     * @param doorInformation 门牌信息
     */
    private void addOrUpdateAddressUpdate(boolean addressInfo, String mUserId, int id, String trueName, String mobile, String areaName, String areaInfo, String isDefault, String lngAndlat, String doorInformation) {
        // addressInfo picks the URL. Every form value goes out as a POST param, together with the
        // areaId field (not a parameter) and fixed zip and telephone values.
        PostRequest<JSONObject> postPioStore = OkGo.<JSONObject>post(addressInfo ? UrlUtil.getAddAddressInfoURL() : UrlUtil.getModifyAddressInfoURL())
                .tag(this).params("userId", mUserId)
                .params("trueName", trueName)
                .params("mobile", mobile)
                .params("areaName", areaName)
                .params("areaInfo", areaInfo)
                .params("isDefault", isDefault)
                .params("zip", "450002")
                .params("lngAndLat", lngAndlat)
                .params("doorInformation", doorInformation)
                .params("areaId", areaId)
                .params("telephone",2);
        // Only the modify call carries the id of the address being edited.
        if (!addressInfo) {
            postPioStore.params("id", id);
        }

        postPioStore.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // Code 200 closes the screen. Any other code shows the server's message and leaves
                // the form filled for another try.
                if (jsonObject.getInteger("code") == 200) {
                    addStoreAddressActivity.this.finish();
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    /**
     * 根据地址id 查询地址信息
     *
     * @param addressId 地址id
     */

    private void getAddressInfo(int addressId) {
        GetRequest<JSONObject> getAddressInfo = OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL()).tag(this)
                .params("addressId", addressId);
        getAddressInfo.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject.getInteger("code") == 200) {
                    // The address sits as a JSON string under "data" and is parsed a second time.
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    trueName.setText(jsonObject.getString("trueName"));
                    mobile.setText(jsonObject.getString("mobile"));
                    // Restoring areaId lets save pass the areaId == 0 check without reopening the
                    // area picker.
                    areaId = jsonObject.getInteger("areaId");
                    tvAreaId.setText(jsonObject.getString("areaName"));
                    areaName = jsonObject.getString("areaName");
                    doorInformation.setText(jsonObject.getString("doorInformation"));
                    mIsDefault = jsonObject.getString("isDefault");
                    // The icon mapping matches the toggle: "0" shows site_select_default and any
                    // other value shows site_select_hig.
                    ivIsDefault.setImageResource(jsonObject.getString("isDefault").equals("0") ? R.drawable.site_select_default : R.drawable.site_select_hig);
                    // Restoring lngAndLat lets an unchanged address pass the location check on
                    // save.
                    mLngAndLat = jsonObject.getString("lngAndLat");
                    areaInfo.setText(jsonObject.getString("areaInfo"));

                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    /**
     * 获取地址列表所有列表
     */
    private void getArea() {
        GetRequest<JSONObject> getCalendar = OkGo.<JSONObject>get(UrlUtil.getArea()).tag(this);
        getCalendar.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试gg", jsonObject.toString());
                if (jsonObject.getInteger("code") == 200) {
                    // data.provinceListList is read as a three-level tree. Each province has a
                    // cityList, each city has a countyList, and every node carries id and
                    // areaName.
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));

                    // 获取区域列表下面的列表
                    JSONArray provinceListList = JSONArray.parseArray(jsonObject.getString("provinceListList"));
                    // 循环取出列表
                    for (Object it : provinceListList) {
                        JSONObject jsjson = JSON.parseObject(it.toString());
                        // 创建代表省或直辖市的数据
                        CustomCityData jsPro = new CustomCityData(jsjson.getLong("id") + "", jsjson.getString("areaName"));
                        JSONArray cityList = JSONArray.parseArray(jsjson.getString("cityList"));
                        // 创建代表市的list
                        List<CustomCityData> zjCityList = new ArrayList<>();
                        for (Object cItem : cityList) {
                            JSONObject czjson = JSON.parseObject(cItem.toString());
                            // 创建代表市的数据
                            CustomCityData ycCity = new CustomCityData(czjson.getLong("id") + "", czjson.getString("areaName"));
                            // The city is added to the list before its districts exist; setList
                            // later attaches them to the same object.
                            zjCityList.add(ycCity);
                            // 区的list
                            List<CustomCityData> hzDistList = new ArrayList<>();
                            JSONArray countyList = JSONArray.parseArray(czjson.getString("countyList"));
                            for (Object disitem : countyList) {
                                JSONObject disjson = JSONObject.parseObject(disitem.toString());
                                // 组装数据
                                CustomCityData hzCity = new CustomCityData(disjson.getLong("id") + "", disjson.getString("areaName"));
                                hzDistList.add(hzCity);
                            }
                            // 将区域下面的数据添加到地市数据
                            ycCity.setList(hzDistList);
                        }
                        jsPro.setList(zjCityList);
                        // mProvinceListData is appended to and never reset, so each successful
                        // response adds its provinces.
                        mProvinceListData.add(jsPro);
                    }

                    // The wheels show 6 rows and wrap around at every level. The picker receives
                    // its data only here.
                    CustomConfig cityConfig = new CustomConfig.Builder()
                            .title("选择城市")
                            .visibleItemsCount(6)
                            .setCityData(mProvinceListData)
                            .provinceCyclic(true)
                            .cityCyclic(true)
                            .districtCyclic(true)
                            .build();
                    customCityPicker.setCustomConfig(cityConfig);
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    /**
     * 收货地址选择查询
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TOGETALLDERSS:
                // Only result code 8899 from the POI picker is accepted. Other codes, such as a
                // back press (RESULT_CANCELED), leave the street text and location unchanged.
                if (resultCode == 8899) {
                    areaInfo.setText(data.getStringExtra("poi_address"));
                    // The picker hands back the location under "lnandla", which save later checks
                    // as the lng/lat pair.
                    mLngAndLat = data.getStringExtra("lnandla");
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After teardown, posts a MessageEvent carrying 1119300 to other subscribers.
        EventBusUtil.post(new MessageEvent<>(1119300));
    }


    /**
     * 收起键盘
     *
     * @param context  上下文
     * @param viewList 需要收起键盘的控件
     */
    public static void hideSoftKeyboard(
            Context context, List<View> viewList) {
        // A null list does nothing. An empty list fetches the manager but hides nothing.
        if (viewList != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View view : viewList) {
                // HIDE_NOT_ALWAYS does not hide a keyboard that was forced open.
                inputMethodManager
                        .hideSoftInputFromWindow(view.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
