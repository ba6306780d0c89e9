/*
 * Lets the user create a new shipping address or edit an existing one. initData picks the mode
 * from the launching intent, starts loading the saved address in edit mode, and loads the
 * province/city/district tree for the picker. The save click checks the form and posts it.
 * mShowType holds the add-or-modify choice and is true only when the intent has no "id" extra.
 * areaId, areaName and mIsDefault are shared by the picker callback, the address loader, the
 * default toggle and the save request, so whichever of these writes last decides what is sent.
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

@BindEventBus
public class addNewShopAddressActivity extends BaseActivity {

    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.trueName)
    EditText trueName;

    @BindView(R.id.tvAreaId)
    TextView tvAreaId;

    @BindView(R.id.areaInfo)
    EditText areaInfo;

    @BindView(R.id.ivIsDefault)
    ImageView ivIsDefault;

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Zero means no area has been chosen, and saving is refused while it stays zero. It is set by
     * a district pick or by the loaded address, and the request reads this field rather than a
     * parameter.
     */
    private int areaId = 0;
    /**
     * After a pick, holds only the district name, not the joined text shown in tvAreaId; in edit
     * mode it starts as the loaded address's areaName. It is sent as the request's areaName.
     * Example: picking P, C, D shows "P,C,D" but stores "D".
     */
    private String areaName;

    private CustomCityPicker customCityPicker = null;
    /**
     * Province nodes built by getArea, each holding its cities, and each city holding its
     * districts. getArea appends to this list and never clears it.
     */
    private List<CustomCityData> mProvinceListData = new ArrayList<>();

    /**
     * The flag "0" or "1" sent as isDefault. In edit mode it starts as the intent extra and is
     * then replaced by the loaded address's value.
     */
    private String mIsDefault = "0";

    /**
     * Read from the preference key "ui" and sent as userId.
     */
    private String mUserId;
    /**
     * Address id taken from the intent; it is sent as the id parameter only in modify mode.
     */
    private int mId;
    /**
     * True means the save goes to the add URL; false means modify.
     */
    private boolean mShowType;
    private int isDefault;

    @Override
    protected int initView() {
        return R.layout.activity_addshopaddress;
    }

    /**
     * Receives MessageEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        mTvTitle.setText("新增收货地址");

        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        // An "id" extra switches to edit mode: mShowType stays false, and the form is filled once
        // the address arrives.
        if (intent != null && intent.hasExtra("id")) {
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            getAddressInfo(mId);
        } else {
            mShowType = true;
        }
        // initEvent attaches its listener to this picker and getArea's callback configures it, so
        // it must exist before either of them.
        customCityPicker = new CustomCityPicker(this);
        getArea();
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tvSave, R.id.tvAreaId, R.id.ivIsDefault})
    public void clickView(View view) {

        switch (view.getId()) {

            case R.id.ivIsDefault: {

                // The icon is chosen from the value before the flip. "0" shows the highlighted
                // icon and becomes "1"; "1" shows the plain icon and becomes "0".
                ivIsDefault.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);

                mIsDefault = mIsDefault.equals("0") ? "1" : "0";

                break;
            }

            case R.id.iv_activity_actionbar_left: {
                Intent intent = new Intent();
                // Going back reports RESULT_OK with an empty intent, whether or not anything was
                // saved.
                setResult(RESULT_OK, intent);
                finish();
                break;
            }

            case R.id.tvAreaId: {

                List<View> views = new ArrayList<>();
                views.add(trueName);
                views.add(mobile);
                views.add(areaInfo);

                // Hides the keyboard from all three text inputs before the wheel opens.
                hideSoftKeyboard(this, views);

                customCityPicker.showCityPicker();

                break;
            }

            case R.id.tvSave: {

                String truename = trueName.getText().toString().trim();
                String mmobile = mobile.getText().toString().trim();
                String mareaInfo = areaInfo.getText().toString().trim();

                if (truename.equals("")) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, after trimming the ends. "13800000000" passes, but
                // "138 0000 0000" keeps its inner spaces, counts 13 characters and is refused.
                if (mmobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (areaId == 0) {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mareaInfo.equals("")) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passes an empty lngAndLat. The request callback closes the activity only on a
                // 200 response.
                addOrUpdateAddressUpdate(mShowType, mUserId, mId, truename, mmobile, areaName, mareaInfo, mIsDefault, "");


                break;
            }
        }
    }

    @Override
    protected void initEvent() {

        // This relies on customCityPicker already having been created in initData.
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                //返回结果
                if (province != null && city != null && district != null) {
                    // Only a full three-level pick is accepted. The label joins all three names,
                    // while areaId and areaName come from the district alone.
                    tvAreaId.setText(province.getName() + "," + city.getName() + "," + district.getName());
                    areaId = Integer.valueOf(district.getId());
                    areaName = district.getName();
                }
            }
        });
    }

    /**
     * Posts the form to the add URL when showType is true and to the modify URL otherwise; only
     * the modify request adds the id parameter. zip and telephone are sent as fixed values. A code
     * of 200 finishes the activity; any other code shows the server's message and leaves the form
     * open.
     */
    private void addOrUpdateAddressUpdate(boolean showType, String userId, int id, String trueName, String mobile, String areaName, String areaInfo, String isDefault, String lngAndLat) {

        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(showType ? UrlUtil.getAddAddressInfoURL() : UrlUtil.getModifyAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("trueName", trueName)
                .params("mobile", mobile)
                .params("areaName", areaName)
                .params("areaInfo", areaInfo)
                .params("isDefault", isDefault)
                .params("zip", "450002")
                .params("lngAndLat", lngAndLat)
                .params("areaId", areaId)
                .params("telephone", 1);
        if (!showType)
            postRequest.params("id", id);

        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                int error_code = jsonObject.getInteger("code");
                if (error_code == 200) {
                    finish();
                } else {
                    String error_message = jsonObject.getString("message");
                    ToastUtil.showShort(error_message);
                }
                // The response object is emptied after its values have been read.
                jsonObject.clear();
            }
        });
    }

    /**
     * Loads one address by addressId. On code 200 the data field is parsed as its own object, and
     * its values overwrite the form and the areaId, areaName and mIsDefault fields.
     */
    private void getAddressInfo(int id) {

        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", id)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        JSONObject jsonObject = response.body();
                        int error_code = jsonObject.getInteger("code");

                        if (error_code == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            trueName.setText(jsonObject.getString("trueName"));
                            mobile.setText(jsonObject.getString("mobile"));
                            areaId = jsonObject.getInteger("areaId");
                            tvAreaId.setText(jsonObject.getString("areaName"));
                            areaName = jsonObject.getString("areaName");
                            areaInfo.setText(jsonObject.getString("areaInfo"));
                            mIsDefault = jsonObject.getString("isDefault");
                            // Uses the same icon mapping as the toggle: "0" shows the plain icon
                            // and anything else the highlighted one.
                            ivIsDefault.setImageResource(jsonObject.getString("isDefault").equals("0") ? R.drawable.site_select_default : R.drawable.site_select_hig);

                        } else {
                            String error_message = jsonObject.getString("message");
                            ToastUtil.showShort(error_message);
                        }
                        // After a 200, jsonObject refers to the parsed data object, so that is the
                        // object cleared here.
                        jsonObject.clear();
                    }
                });
    }


    /**
     * Builds the area tree from data.provinceListList. Each province's cityList and each city's
     * countyList become CustomCityData nodes, with the id converted to a decimal string and the
     * name taken from areaName.
     */
    private void getArea() {

        OkGo.<JSONObject>get(UrlUtil.getArea())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试gg", jsonObject.toString());
                        int error_code = jsonObject.getInteger("code");
                        if (error_code == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            JSONArray jsonProList = JSONArray.parseArray(jsonObject.getString("provinceListList"));
                            for (Object jsProObj : jsonProList) {
                                //获取省份
                                JSONObject jsjson = JSON.parseObject(jsProObj.toString());
                                //省份实体
                                CustomCityData jsPro = new CustomCityData(jsjson.getLong("id") + "", jsjson.getString("areaName"));
                                //获取地区
                                JSONArray jsonCityList = JSONArray.parseArray(jsjson.getString("cityList"));
                                //取到市集合
                                List<CustomCityData> zjCityList = new ArrayList<CustomCityData>();
                                for (Object jsonCityListobj : jsonCityList) {
                                    JSONObject czjson = JSON.parseObject(jsonCityListobj.toString());
                                    //市
                                    CustomCityData ycCity = new CustomCityData(czjson.getLong("id") + "", czjson.getString("areaName"));
                                    zjCityList.add(ycCity);
                                    // Each city gets its own district list, which is attached once
                                    // the inner loop has filled it.
                                    List<CustomCityData> hzDistList = new ArrayList<CustomCityData>();
                                    //获取区数组
                                    JSONArray jsonDistList = JSONArray.parseArray(czjson.getString("countyList"));
                                    for (Object disobj : jsonDistList) {
                                        JSONObject disitem = JSONObject.parseObject(disobj.toString());
                                        hzDistList.add(new CustomCityData(disitem.getLong("id") + "", disitem.getString("areaName")));
                                    }
                                    ycCity.setList(hzDistList);

                                }
                                jsPro.setList(zjCityList);
                                mProvinceListData.add(jsPro);
                            }
                            //创建配置类
                            CustomConfig cityConfig = new CustomConfig.Builder()
                                    .title("选择城市")//标题
                                    .visibleItemsCount(6)//显示的条数
                                    .setCityData(mProvinceListData)//替换原始数据
                                    .provinceCyclic(true) //省份滚轮是否可以循环转动 true可以转动 false 不可以
                                    .cityCyclic(true)//城市滚轮是否可以循环转动
                                    .districtCyclic(true)//县级滚轮是否可以循环转动
                                    .build();
                            // The picker receives the tree only here, after a 200 response. Its
                            // wheels show six rows and all three wheels wrap around.
                            customCityPicker.setCustomConfig(cityConfig);
                        } else {
                            String error_message = jsonObject.getString("message");
                            ToastUtil.showShort(error_message);
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Logs the failure, then lets the base callback handle it.
                        Log.e("报错信息", response.message());
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A MessageEvent carrying 1119300 is posted on every destroy, whether the activity closed
        // after a save, after back, or by the system.
        EventBusUtil.post(new MessageEvent<>(1119300));
    }

    /**
     * 隐藏虚拟键盘事件
     *
     * @param context 当前Activity
     */
    public static void hideSoftKeyboard(Context context,List<View>viewList) {

        // A null or empty list does nothing. HIDE_NOT_ALWAYS hides the keyboard unless it was
        // opened with SHOW_FORCED.
        if (viewList != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            for (View viewItem : viewList) {
                imm.hideSoftInputFromWindow(viewItem.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

}
