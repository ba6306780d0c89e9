/*
 * Runs a form that creates a new business record or edits an existing one, depending on whether
 * the launching intent carries an "id" extra. Several asynchronous requests fill shared fields
 * that the submit branch of clickView later reads. These are the store type grid, the area tree,
 * the existing record and its commission value. Picked shop photos and the license image are
 * uploaded as soon as they are chosen, and each upload swaps a local path for a server name or
 * URL. For a complete submission, the area tree and the uploads must have returned before the user
 * presses submit.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.AddBusinessShopIconAdapter;
import com.willy.app.adapter.TypeAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.ShopIcon;
import com.willy.app.entity.StoreType;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.AddressInitTask;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the bound form views plus mutable fields that network callbacks write and clickView reads.
 * Add or edit mode is fixed once in initData and never changes afterwards.
 */
@BindEventBus
public class AddBusinessActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_addbusiness_shopName)
    EditText mEtShopName;
    @BindView(R.id.et_addbusiness_contact)
    EditText mEtContact;
    @BindView(R.id.et_addbusiness_phone)
    EditText mEtPhone;
    @BindView(R.id.et_addbusiness_seatNumber)
    EditText mEtSeatNumber;
    @BindView(R.id.et_addbusiness_businessHours)
    EditText mEtBusinessHours;
    @BindView(R.id.et_addbusiness_referee)
    EditText mEtReferee;
    @BindView(R.id.tv_addbusiness_type)
    TextView mTvType;
    @BindView(R.id.tv_addbusiness_area)
    TextView mTvArea;
    @BindView(R.id.addresschoose)
    ImageView addressChoose;
    @BindView(R.id.chooseaddress)
    TextView chooseAddress;
    @BindView(R.id.et_addbusiness_street)
    EditText mEtStreet;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    @BindView(R.id.addbset)
    ImageView addDset;
    @BindView(R.id.store_commission)
    TextView storeCommission;
    @BindView(R.id.storeSetShow)
       LinearLayout storeSetShow;
    @BindView(R.id.iv_addbusiness_idIcon)
    ImageView mIvIdIcon;
    @BindView(R.id.et_addbusiness_discount)
    EditText mEtsDiscount;
    @BindView(R.id.et_userRank)
    EditText etUserRank;
    @BindView(R.id.et_ecSalt)
    EditText etEcSalt;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_sub_money)
    EditText etSubMoney;
    @BindView(R.id.qpi1)
    ImageView imgDiscount1;
    @BindView(R.id.txt_Discount1)
    TextView txtDiscount1;
    @BindView(R.id.qpi2)
    ImageView imgDiscount2;
    @BindView(R.id.txt_Discount2)
    TextView txtDiscount2;
    @BindView(R.id.sendandpay)
        LinearLayout sendAndPay;


    /**
     * Shop photo entries in display order. While fewer than five photos exist, a trailing entry
     * acts as the add slot, so the list holds at most five entries and a size of 1 means no photo
     * yet.
     */
    private ArrayList<ShopIcon> mIconUrlList;
    private AddBusinessShopIconAdapter mShopIconAdapter;
    /**
     * Adapter position of the icon tapped last. onActivityResult uses it to decide whether the
     * picked photo replaces an entry or is inserted before the add slot, and unionUserUpdateImgs
     * uses it to find the entry to update.
     */
    private int mClickPosition;
    /**
     * True while the trailing add slot is present. It is cleared when a fifth photo takes the
     * slot's place, and set again when a removal brings the slot back.
     */
    private boolean mShowAdd;
    /**
     * Request codes passed to selectorPic. onActivityResult treats SHOPICONREQUESTCODE as a shop
     * photo and any other request code with RESULT_OK as the license image.
     */
    private final int SHOPICONREQUESTCODE = 100;
    private final int IDICONREQUESTCODE = 200;
    /**
     * Set only after the server accepts a submission, so onDestroy posts its event just for
     * successful saves.
     */
    private boolean mSuccess;
    /**
     * True in add mode. It selects the add URL over the update URL, requires a license image, adds
     * backCard=0 and omits userId on submit.
     */
    private boolean mShowType;
    private ArrayList<StoreType> mTypeList;
    private TypeAdapter mTypeAdapter;
    /**
     * Id of the chosen store type, set by the type grid, by the loaded record or by the 8888
     * filtering. The value "8888" hides the commission panel and lifts the commission requirement
     * on submit.
     */
    private String mShopTypeId;
    /**
     * Record id read from the "id" extra and sent as userId when updating. It stays 0 in add mode.
     */
    private int mBusinessId;
    /**
     * Server-side license image name, written by unionUserUpdateBusinessLicense or by the loaded
     * record. While it is empty, submission is refused in add mode.
     */
    private String mLicenseId = "";
    /**
     * 0 until an option is picked, then 1 or 2. It chooses the commission range the picker offers
     * and is sent as payFullSend "100-100" for 1 and "100-50" for any other value.
     */
    private int mtoBuyToBuyId = 0;
    /**
     * Flips between 0 and 1 on each tap of the addbset view, which also shows or hides sendAndPay
     * to match.
     */
    private   int backCard=0;
    /**
     * Shared builder for area strings and image URLs. Each user empties it before appending,
     * because different callbacks reuse it.
     */
    private StringBuffer mBuffer;
    private AddressInitTask mAddressInitTask;
    /**
     * Request code for the address picker. Its answer is recognized in onActivityResult by result
     * code 8899, not by this code.
     */
    private final int TOGETALLDERSS = 8081;
    /**
     * Submitted as lo + "," + la. Both are filled from the address picker result, or split from
     * the loaded record's lngAndLat.
     */
    private String la = "";
    private String lo = "";
    /**
     * County id resolved by findAreaId or loaded from the record's area_id. It stays empty when no
     * county matches and is sent as-is.
     */
    private String areaId="";
    /**
     * Raw area tree JSON stored by getArea and parsed by findAreaId. It is empty until that
     * request succeeds.
     */
    private String AreaData = "";
    @BindView(R.id.type_list)
     RecyclerView mtypeList;
    /**
     * True only in add mode. changeCheck swaps the option icons and clears the commission for
     * options 1 and 2 only while this is set.
     */
    private boolean isDoing = false;


    @Override
    protected int initView() {
        return R.layout.activity_addbusiness;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list starts with just the add slot, which is why mShowAdd begins true and the submit
        // check treats size 1 as having no photo.
        mIconUrlList = new ArrayList<>();
        mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
        mShowAdd = true;
        mShopIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_addbusiness_icon, mIconUrlList, this);
        mRvShopIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvShopIcon.setAdapter(mShopIconAdapter);
        mBuffer = new StringBuffer();
        Intent intent = getIntent();
        // Called before mTypeList is created below. The request completes asynchronously, so its
        // callback runs after initData has finished and the list exists by then.
        getTypeList();
        // A missing intent or a missing "id" extra means add mode. Otherwise the existing record
        // is fetched and the form switches to edit mode.
        if (intent == null || !intent.hasExtra("id")) {
            mShowType = true;
            isDoing=true;
            mTvTitle.setText(getResources().getString(R.string.add_business));


        } else {
            mTvTitle.setText("修改联盟商家");
            mBusinessId = intent.getIntExtra("id", 0);
            // The record and the type list can arrive in either order. Each callback therefore
            // adjusts whatever the other has already put in mTypeList and mShopTypeId.
            getUnionUserView(mBusinessId);

        }
        mTypeList = new ArrayList<>();

              // The street field starts non-editable so that a tap reaches clickView and opens the
              // address picker. Picking an address or loading a record makes it editable.
              mEtStreet.setFocusableInTouchMode(false);
        mEtStreet.setClickable(true);

        // findAreaId can only resolve a county id once this response has stored the area tree.
        getArea();


        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        // Any tap, including one on the add slot, opens the single-image picker. onActivityResult
        // then decides from mClickPosition whether the photo replaces an entry or is added.
        mShopIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPosition = position;
                selectorPic(SHOPICONREQUESTCODE);
            }
        });
        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add slot is re-appended only when it was absent. For example, with five
                // photos and no slot, removing one leaves four, and the slot returns at index 4.
                mIconUrlList.remove(position);
                if (mIconUrlList.size() < 5 && !mShowAdd) {
                    mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.tj));
                    mShowAdd = true;
                }
                mShopIconAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_addbusiness_submit,R.id.chooseaddress,R.id.addresschoose,
            R.id.ll_addbusiness_area, R.id.et_addbusiness_street, R.id.iv_addbusiness_idIcon, R.id.addbset,
    R.id.store_commission,R.id.qpi1, R.id.qpi2, R.id.txt_Discount1, R.id.txt_Discount2,R.id.rule_explain_revenue})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_addbusiness_submit:
                // Id of the signed-in user, sent as parentId in the request.
                String userId = PreferencesUtil.getString("ui", true);
                String shopName = mEtShopName.getText().toString();
                String contact = mEtContact.getText().toString();
                String phone = mEtPhone.getText().toString();
                String seatNumber = mEtSeatNumber.getText().toString();
                String businessHours = mEtBusinessHours.getText().toString();
                String referee = mEtReferee.getText().toString();
                String area = mTvArea.getText().toString();
                String street = mEtStreet.getText().toString();
                String discount = mEtsDiscount.getText().toString();
                etSubMoney.getText().toString();
                StringBuffer imageIdbuffer = new StringBuffer();
                // The numeric argument selects which field rule CheckStringUtil applies. The first
                // check that returns false ends the submit without any request.
                if (!CheckStringUtil.checkAddBusinessInfo(1, mTvType.getText().toString())) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(2, shopName)) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(3, contact)) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(4, phone)) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(7, area)) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(8, street)) {
                    return;
                }
                if (!CheckStringUtil.checkAddBusinessInfo(11, referee)) {
                    return;
                }
                // A list of size 1 holds only the add slot (or a single loaded entry), so at least
                // two entries are required.
                if (mIconUrlList.size() <= 1) {
                    ToastUtil.showShort("请选择商家门店照！");
                    return;
                }
                // Each non-null URL loses its first 37 characters, the length of the image host
                // prefix added in getUnionUserView and unionUserUpdateImgs, leaving the server
                // file name. Names are joined with a trailing comma, e.g. "a.png,b.png,".
                for (int i = 0; i < mIconUrlList.size(); i++) {
                    String url = mIconUrlList.get(i).getImgUrl();
                    if (url != null) {
                        imageIdbuffer.append(url.substring(37, url.length())).append(",");
                    }
                }
                // Only add mode demands a new license image. In edit mode mLicenseId already holds
                // the loaded value.
                if (mShowType) {
                    if (mLicenseId.isEmpty()) {
                        ToastUtil.showShort("请选择商家证件照！");
                        return;
                    }
                }
                // A commission percentage is required for every type except 8888, whose settings
                // panel is hidden.
                if (storeCommission.getText().toString().trim().equals("") && !mShopTypeId.equals("8888")) {
                    ToastUtil.showShort("请设置分成比例！");
                    return;
                }
                // If no address was picked and no record was loaded, both parts are empty and the
                // location sent is just ",".
                String location = lo + "," + la;
                updateOrAddUnionUser(userId, mShopTypeId, shopName, contact, phone, seatNumber, businessHours, area, street, discount,
                        imageIdbuffer.toString(), mLicenseId, location, referee, mBusinessId);
                break;
            case R.id.ll_addbusiness_area:
                showSheetAreaDialog();
                break;
            case R.id.et_addbusiness_street:
                // The picker opens only while the street is empty. Once filled, the field is
                // editable and taps go to text editing instead.
                String tvArea_txt = mEtStreet.getText().toString().trim();
                if (tvArea_txt.equals("")) {
                    startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                }
                break;
            case R.id.chooseaddress:
            case R.id.addresschoose:
                // The picked address comes back through onActivityResult under result code 8899.
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.iv_addbusiness_idIcon:
                selectorPic(IDICONREQUESTCODE);
                break;
            case R.id.addbset:
                // Each tap alternates the check icon and the visibility of the sendAndPay panel.
                if (backCard == 0){
                    addDset.setImageResource(R.drawable.site_select_hig);
                    backCard = 1;
                    sendAndPay.setVisibility(View.VISIBLE);
                }else{
                    addDset.setImageResource(R.drawable.site_select_default);
                    backCard = 0;
                    sendAndPay.setVisibility(View.GONE);
                }
                break;
	            case R.id.qpi1:
	            case R.id.txt_Discount1:
	                mtoBuyToBuyId = 1;
	                changeCheck(mtoBuyToBuyId);
	                break;
	            case R.id.qpi2:
	            case R.id.txt_Discount2:
	                mtoBuyToBuyId = 2;
	                changeCheck(mtoBuyToBuyId);
	                break;
                case R.id.rule_explain_revenue:
                    // Opens the commission explanation page in a web activity, passing the title
                    // and page address as extras.
                    startActivity(new Intent(this, WeexWeb3Activity.class)
                            .putExtra("title", "分成说明")
                            .putExtra("url", UrlUtil.getBasicUrl4()+"explain_revenue.html"));
                    break;
            case R.id.store_commission:
                // Reads the cached user JSON. Its user type and mtoBuyToBuyId together pick one of
                // four ranges, all in steps of 0.5. User types other than 1, 7 and 8, or no option
                // chosen yet, open no picker at all.
                UserInfo storeCommissionUser = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                // User type 1 with option 1: 37 values from 7 up to 7 + 36 × 0.5 = 25.
                if (storeCommissionUser.getUserType() == 1 && mtoBuyToBuyId == 1) {
                    String[] arr1= new String[37];
                    for (int i = 0; i < 37; i++) {
                        arr1[i]=StringUtil.doubleFormat(  7 + (i * 0.5));
                    }
                    showSheetGenderDialog(arr1);
                }

                // User type 1 with option 2: 24 values from 3.5 up to 3.5 + 23 × 0.5 = 15.
                if ( storeCommissionUser.getUserType() == 1 && mtoBuyToBuyId == 2){
                    String[] arr1= new String[24];
                    for (int i = 0; i < 24; i++) {
                        arr1[i]= StringUtil.doubleFormat(  3.5 + (i * 0.5)) +"";
                    }
                    showSheetGenderDialog(arr1);
                }


                // User types 7 or 8 with option 1: 36 values from 7.5 up to 7.5 + 35 × 0.5 = 25.
                if ( (storeCommissionUser.getUserType() == 7 && mtoBuyToBuyId == 1)  || (storeCommissionUser.getUserType() == 8 && mtoBuyToBuyId == 1)){
                    String[] arr1= new String[36];
                    for (int i = 0; i < 36; i++) {
                        arr1[i]=StringUtil.doubleFormat(  7.5 + (i * 0.5)) +"";
                    }
                    showSheetGenderDialog(arr1);
                }

                // User types 7 or 8 with option 2: 23 values from 4 up to 4 + 22 × 0.5 = 15.
                if ( (storeCommissionUser.getUserType() == 7 && mtoBuyToBuyId == 2) || (storeCommissionUser.getUserType() == 8 && mtoBuyToBuyId == 2) ){
                    String[] arr1= new String[23];
                    for (int i = 0; i < 23; i++) {
                        arr1[i]=StringUtil.doubleFormat(  4 + (i * 0.5)) +"";
                    }
                    showSheetGenderDialog(arr1);
                }



                break;
            default:
                break;
        }
    }

    /**
     * Options 1 and 2 swap the check icons and clear the commission, but only while isDoing is
     * true; otherwise a toast appears instead. Options 3 and 4 clear both icons unconditionally,
     * and any other value does nothing.
     */
    public void changeCheck(int pay) {
        switch (pay) {
            case 1:
            if (isDoing) {
                imgDiscount1.setImageResource( R.drawable.icon_check);
                imgDiscount2.setImageResource( R.drawable.icon_uncheck);
                // The commission is cleared because the two options offer different ranges, so a
                // value picked under one may not exist in the other.
                storeCommission.setText("");
                this.mtoBuyToBuyId = 1;
            } else {
                Toast.makeText(this, "赠潮币比例不可修改", Toast.LENGTH_SHORT).show();
            }
                break;
            case 2:
              if (isDoing) {
                imgDiscount1.setImageResource( R.drawable.icon_uncheck);
                imgDiscount2.setImageResource( R.drawable.icon_check);
                    storeCommission.setText("");
                this.mtoBuyToBuyId = 2;
              } else {
                 Toast.makeText(this, "赠潮币比例不可修改", Toast.LENGTH_SHORT).show();
                }

                break;
            case 3:
                imgDiscount1.setImageResource( R.drawable.icon_uncheck);

                imgDiscount2.setImageResource( R.drawable.icon_uncheck);
                this.mtoBuyToBuyId = 3;
                break;
            case 4:
                imgDiscount1.setImageResource(R.drawable.icon_uncheck);

                imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                this.mtoBuyToBuyId = 4;
                break;
            default:
                return;
        }
    }


    /**
     * The picked string is written into storeCommission, whose trimmed text is what the submit
     * request sends. setSelectedIndex(1) starts the wheel on the second entry.
     */
    private void showSheetGenderDialog(String[] arr) {
        OptionPicker picker = new OptionPicker(this, arr);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择分成比例%");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                storeCommission.setText("" + item);
            }
        });
        picker.show();
    }



    /**
     * 获取所有分类
     * */
    private void getTypeList() {
        // The type list is requested for the cached user's type with parent id 1. With no cached
        // user, no request is made and the grid stays empty.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            OkGo.<JSONObject>get(UrlUtil.getQueryClassListURL())
                    .tag(this)
                    .params("parentId", "1")
                    .params("userType", userInfo.getUserType())
                    .execute(new JsonObjectCallback(this) {
                        @Override
                        public void onSuccess(Response<JSONObject> response) {
                            JSONObject jsonObject = response.body();
                            Logger.d(jsonObject);
                            int code = jsonObject.getInteger("code");
                            // Any code other than 200 leaves mTypeList and the grid untouched.
                            if (code == 200) {
                                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                                for (Object o : jsonArray) {
                                    StoreType type = JSON.parseObject(o.toString(), StoreType.class);
                                    // A type "8888" business loaded before this response keeps only that type, selected.
                                    if ("8888".equals(mShopTypeId)) {
                                        if (!"8888".equals(type.getId())) {
                                            continue;
                                        }
                                        type.setSelector(true);
                                    }
                                    mTypeList.add(type);
                                }
                                jsonArray.clear();
                                // A new adapter is built for each successful response and laid out
                                // in three columns.
                                mTypeAdapter = new TypeAdapter(R.layout.act_type_item,mTypeList,AddBusinessActivity.this);
                                mtypeList.setLayoutManager(new GridLayoutManager(AddBusinessActivity.this,3));
                                mtypeList.setAdapter(mTypeAdapter);

                                // A tap marks exactly the tapped type as selected and clears all
                                // others. It then records the type's id and name, and hides the
                                // commission panel for 8888.
                                mTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                                    for (int n = 0; n < mTypeList.size(); n++){
                                        if (position != n){
                                            mTypeList.get(n).setSelector(false);
                                        }else {
                                            mTypeList.get(n).setSelector(true);
                                            mShopTypeId = mTypeList.get(n).getId();  //     取当前选中的类型的id
                                            mTvType.setText(mTypeList.get(n).getClassName());
                                            if(mTypeList.get(n).getId().equals("8888")){
                                                storeSetShow.setVisibility(View.GONE);
                                            }else{
                                                storeSetShow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                });


                            }
                            jsonObject.clear();
                        }
                    });
        }
    }



    /**
     * 新增或修改联盟商家
     *
     * @param shopType         店铺类型Id
     * @param shopName         店铺名称
     * @param contact          联系人
     * @param phone            联系电话
     * @param seatNumber       座机号码
     * @param businessHours    营业时间
     * @param area             地区
     * @param street           街道
     * @param discount         优惠活动
     * @param imageIds         id拼接
     * @param licenseId        营业执照
     * @param location         经纬度
     * @param referee          推荐人
     * @param otherUserId      其他用户id
     */
    private void updateOrAddUnionUser(String userId, String shopType, String shopName, String contact, String phone, String seatNumber,
                                      String businessHours, String area, String street, String discount, String imageIds, String licenseId,
                                      String location, String referee, int otherUserId) {
          // mShowType chooses the add or update URL. The other parameters are shared by both modes
          // and read the form fields at the moment of submission.
          PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(mShowType? UrlUtil.getAddAllianceShopURL():UrlUtil.getUpdateAllianceShopURL())
                .tag(this)
                .params("classid", shopType)
                .params("realName", contact)
                .params("userName", phone)
                .params("mobile", phone)
                // 座机号码
                .params( "telephone", seatNumber)
                .params( "areaName",area)
                .params(  "parentId", userId)
                .params( "address", street)
                .params( "toBuyToBuyId", 1)
                .params( "path", imageIds) //  门店照
                //营业执照
                .params("licensePic", licenseId)
                //                                商家名字
                .params( "trueName", shopName)
                //类型
                .params( "classid", shopType)
                .params("type", 0)
                //            营业时间
                .params( "MSN",businessHours)
                .params( "lngandlat", location)
                //优惠活动
                .params("store_activity", discount)
                //推荐人
                .params("recommendMobile", referee)
                .params( "payFullSend",mtoBuyToBuyId==1?"100-100":"100-50")
                .params("userRank", etUserRank.getText().toString().trim())
                .params( "ecSalt", etEcSalt.getText().toString().trim())
                .params("card", etCard.getText().toString().trim())
                .params("faceCard", etSubMoney.getText().toString().trim())
                .params("lngandlat", location)
                .params( "areaId", areaId)
                .params( "storeCommission", storeCommission.getText().toString().trim());
              // backCard is added only in add mode.
              if(mShowType){
                  postRequest.params( "backCard", 0);
              }

        Log.e("测试数据",area);
          // The update request identifies the record to change by userId.
          if(!mShowType){
              postRequest.params("userId", otherUserId);
          }

        postRequest
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        int code = jsonObject.getInteger("code");
                        // On success, mSuccess is set before finish so that onDestroy posts the
                        // event. Otherwise the server's message is shown and the form stays open.
                        if (code == 200) {
                            mSuccess = true;
                            finish();
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectorPic(int requestCode) {
        // Lets the user pick or shoot one image, cropped to 3:2 and compressed. The chosen
        // requestCode comes back to onActivityResult, which reads the compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .theme(R.style.picture_white_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// glide 加载宽高
                .withAspectRatio(3, 2)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 同步true 或异步false 压缩
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode);
    }



    /**
     * Class names are joined with commas and split again, so a picked index maps back to mTypeList
     * only while no name contains a comma. The list must not be empty, because an empty buffer
     * makes substring(0, -1) throw.
     */
    private void showSheetTypeDialog() {
        StringBuffer buffer = new StringBuffer();
        for (StoreType sellerTab : mTypeList) {
            buffer.append(sellerTab.getClassName()).append(",");
        }
        String[] arr = buffer.substring(0, buffer.length() - 1).split(",");
        buffer.delete(0, buffer.length());
        OptionPicker picker = new OptionPicker(this, arr);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择所属分类");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mTvType.setText(item);
                mShopTypeId = mTypeList.get(index).getId();
            }
        });
        picker.show();
    }

    /**
     * 省市区三级联动
     */
    private void showSheetAreaDialog() {
        // AddressInitTask loads the province data in the background and the picker opens only on
        // success. The task is kept in a field so onDestroy can cancel it.
        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(ArrayList<Province> data) {
                AddressPicker picker = new AddressPicker(AddBusinessActivity.this, data);
                picker.setCanceledOnTouchOutside(true);
                picker.setTopPadding(ConvertUtils.toPx(AddBusinessActivity.this, 5));
                picker.setTopLineColor(0xFFCCCCCC);
                picker.setCancelTextSize(14);
                picker.setSubmitTextSize(14);
                picker.setTitleTextSize(14);
                picker.setTextSize(14);
                picker.setTitleText("选择地区");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        String provinceStr = province.getName();
                        // City or county may be null. An empty county gives the two-part form
                        // "province,city", which findAreaId cannot resolve.
                        String cityStr = city != null ? city.getName() : "";
                        String countyStr = county != null ? county.getName() : "";
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        if(countyStr.isEmpty()){
                            mBuffer.append(provinceStr).append(",").append(cityStr);
                        }else{
                            mBuffer.append(provinceStr).append(",").append(cityStr).append(",").append(countyStr);
                        }

                        mTvArea.setText(mBuffer.toString());
                        // The area text is shown first, then the county id is resolved from the
                        // same string.
                        findAreaId(mBuffer.toString());
                    }
                });
                picker.show();
            }
        });
        mAddressInitTask.execute();
    }



    /**
     * AreaData is filled asynchronously by getArea. If it is still empty or unparsable, the parse
     * throws and areaId stays empty.
     */
    public void findAreaId(String areastring) {

        Log.e("测试地址", AreaData);
        // Expects "province,city,county" as built in showSheetAreaDialog. With only two parts,
        // reading areasArray[2] throws, the catch takes it, and areaId is left empty.
        String[] areasArray = areastring.split(",");
        // areaId is reset before the search, so a failed lookup leaves it empty rather than
        // keeping the previously picked county.
        areaId = "";
        org.json.JSONObject ojb = null;
        try {
             ojb = new org.json.JSONObject(AreaData);
             // The tree is province entries under provinceListList, each with a cityList, each
             // city with a countyList, all matched by areaName.
             org.json.JSONArray citys = new org.json.JSONArray(ojb.getString("provinceListList"));
             if(citys.length() != 0){
                 for (int i = 0; i < citys.length(); i++){
                     org.json.JSONObject cityOjb = (org.json.JSONObject) citys.get(i);
                     if(areasArray[0].equals(cityOjb.getString("areaName"))){
                         org.json.JSONArray categoryChildList = new org.json.JSONArray(cityOjb.getString("cityList"));
                          for (int c = 0; c < categoryChildList.length(); c++){
                              org.json.JSONObject categoryChildListOjb = (org.json.JSONObject) categoryChildList.get(c);
                              // A city matches either exactly or when its name contains the picked
                              // city name, so a short picked name can match a longer stored one.
                              if(areasArray[1].equals(categoryChildListOjb.getString("areaName"))  || categoryChildListOjb.getString("areaName").indexOf(areasArray[1]) != -1){
                                  Log.e("测试地址", categoryChildListOjb.toString());
                                  org.json.JSONArray catergoryCList = new org.json.JSONArray(categoryChildListOjb.getString("countyList"));
                                  for (int k = 0; k < catergoryCList.length(); k++){
                                      org.json.JSONObject cateOjb = (org.json.JSONObject) catergoryCList.get(k);
                                      // Counties match by exact name only. If several matched
                                      // cities contain the same county name, the last one found
                                      // sets areaId.
                                      if(areasArray[2].equals( cateOjb.getString("areaName"))){
                                          areaId=cateOjb.getString("id");
                                          Log.e("测试地址", cateOjb.toString());
                                      }
                                  }
                              }
                          }
                     }
                 }
             }


        }catch (Exception e){

        }


    }

    /**
     * Fetches the store's commission and overwrites the value taken from the record. If reading
     * data throws, the text becomes "14". A non-200 or missing code leaves the text as it was.
     */
    private void getSendType(String storeId){
        Log.e("测试", UrlUtil.getIsPrintURL() + "");
         OkGo.<JSONObject>get(UrlUtil.getIsPrintURL())
                .tag(this)
                 .params("storeId", storeId)
                 .execute(new JsonObjectCallback() {
                     @Override
                     public void onSuccess(Response<JSONObject> response) {
                         JSONObject jsonObject =response.body();
                         Logger.d(jsonObject);
                         Log.e("测试数据", jsonObject.toString());
                         if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200){
                             JSONObject sendJ= null;
                             try {
                                 sendJ = JSON.parseObject(jsonObject.getString("data"));
                                 storeCommission.setText(sendJ.getString("storeCommission"));
                             } catch (Exception e) {
                                 storeCommission.setText("14");
                             }

                         }
                         jsonObject.clear();
                     }
                 });
    }

    /**
     * 获取联盟商家
     *
     * @param id 联盟商家的用户主键
     */
    private void getUnionUserView(int id) {
        // Loads an existing record and fills every form field, the photo list, the license preview
        // and the type selection from it.
        OkGo.<JSONObject>get(UrlUtil.getAllianceShopURL())
                .tag(this)
                .params("id", id)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试xx", jsonObject.toString());
                        int code = jsonObject.getInteger("code");
                        if (code == 200) {
                            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            // "100-100" maps to option 1 and "100-50" to option 2. Any other value
                            // leaves mtoBuyToBuyId and the icons unchanged.
                            switch ( data.getString("payFullSend")){
                                case "100-100":
                                    mtoBuyToBuyId = 1;
                                    imgDiscount1.setImageResource(R.drawable.icon_check);
                                    imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                                    break;
                                case "100-50":
                                    mtoBuyToBuyId = 2;
                                    imgDiscount1.setImageResource( R.drawable.icon_uncheck);
                                    imgDiscount2.setImageResource( R.drawable.icon_check);
                                    break;
                            }
                            storeCommission.setText(data.getString("storeCommission"));
                            areaId =data.getString("area_id");
                            // The commission is requested again here, and that response replaces
                            // the value set just above.
                            getSendType(id+"");
                            mTvType.setText(data.getString("className"));
                            mEtShopName.setText(data.getString("trueName"));
                            mEtContact.setText(data.getString("real_name"));
                            mEtPhone.setText(data.getString("mobile"));
                            String telephone=data.getString("telephone");
                            mEtSeatNumber.setText(telephone==null?"":telephone);
                            String recommendMobile=data.getString("recommendMobile");
                            mEtReferee.setText(recommendMobile==null?"":recommendMobile);

                            mEtBusinessHours.setText(data.getString("msn"));

                            mShopTypeId = data.getString("classid");
                            mTvArea.setText(data.getString("areaName"));
                            mEtStreet.setText(data.getString("address"));
                            // The street is editable now, because the record already supplies an
                            // address.
                            mEtStreet.setFocusableInTouchMode(true);
                            mEtStreet.setClickable(false);
                            mEtsDiscount.setText(data.getString("store_activity"));
                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }
                            // The stored path becomes one full-URL entry at index 0, ahead of the
                            // add slot. On submit, the 37-character prefix is stripped off again.
                            mBuffer.append("http://img.mallsite.example/consumer/").append(data.getString("path"));
                            mIconUrlList.add(0, new ShopIcon(mBuffer.toString()));
                            mShopIconAdapter.notifyDataSetChanged();
                            mBuffer.delete(0, mBuffer.length());
                            // The license name is kept raw for submission; the full URL is built
                            // only for the preview.
                            mLicenseId = data.getString("license_pic");
                            mBuffer.append("http://img.mallsite.example/consumer/").append(mLicenseId);
                            Glide.with(AddBusinessActivity.this).load(mBuffer.toString()).into(mIvIdIcon);
                          // If getTypeList has not answered yet, mTypeList is empty here. In that
                          // case the 8888 filtering in getTypeList's callback applies instead.
                          if( data.getString("classid")==null){}else{
                              // For types other than 8888, the 8888 entry is removed. The n--
                              // keeps the loop on the element that shifted into the removed index,
                              // and the matching type is selected.
                              if(!data.getString("classid").equals("8888")){
                                  storeSetShow.setVisibility(View.VISIBLE);
                                  for (int n = 0; n < mTypeList.size(); n++){
                                      if(mTypeList.get(n).getId().equals("8888")){
                                          mTypeList.remove(n);
                                          n--;
                                          continue;
                                      }

                                      if(mTypeList.get(n).getId().equals(data.getString("classid"))){
                                          mTypeList.get(n).setSelector(true);
                                          mShopTypeId = mTypeList.get(n).getId();  //     取当前选中的类型的id
                                          mTvType.setText(mTypeList.get(n).getClassName());

                                      }else{
                                          mTypeList.get(n).setSelector(false);
                                      }
                                  }
                                  if(mTypeAdapter!= null){
                                      mTypeAdapter.notifyDataSetChanged();
                                  }

                              }else{
                                  // For type 8888, the list shrinks to that single entry,
                                  // selected, provided it was found.
                                  storeSetShow.setVisibility(View.GONE);
                                  StoreType storeType = null;
                                  for (int n = 0; n < mTypeList.size(); n++) {
                                      if(mTypeList.get(n).getId().equals("8888")){
                                          storeType = mTypeList.get(n);
                                      }
                                  }
                                  if (storeType != null) {
                                      mTypeList.clear();
                                      mTypeList.add(storeType);
                                      mTypeList.get(0).setSelector(true);
                                      mShopTypeId = mTypeList.get(0).getId();  //     取当前选中的类型的id
                                      mTvType.setText(mTypeList.get(0).getClassName());
                                  }
                                  if(mTypeAdapter!= null){
                                      mTypeAdapter.notifyDataSetChanged();
                                  }
                              }
                          }
                            etSubMoney.setText(data.getString("face_card"));
                            // lngAndLat is split on commas. Anything that does not give exactly
                            // two parts leaves lo and la unchanged.
                            String[] location = data.getString("lngAndLat").split(",");
                            if (location.length == 2) {
                                lo = location[0];
                                la = location[1];
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOPICONREQUESTCODE) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                String path = list.get(0).getCompressPath();
                // The tapped position is compared with the slot's position. For example, at size
                // 3, tapping index 2 inserts the photo at index 2 and the slot moves to 3; at size
                // 5, the slot itself becomes the fifth photo.
                if (mClickPosition == mIconUrlList.size() - 1) {
                    Logger.d(mIconUrlList.size());
                    if (mIconUrlList.size() == 5) {
                        mIconUrlList.get(mClickPosition).setImgUrl(path);
                        mShowAdd = false;
                        for (ShopIcon icon : mIconUrlList) {
                            Logger.d(icon.getImgUrl() + "-------------------");
                        }
                    } else {
                        mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(path, R.drawable.setupshop_pic));
                        for (ShopIcon icon : mIconUrlList) {
                            Logger.d(icon.getImgUrl() + "++++++++++++++++++++");
                        }
                    }
                } else {
                    mIconUrlList.get(mClickPosition).setImgUrl(path);
                }
                // The upload starts after the list update, so the entry at mClickPosition is the
                // new or replaced photo. Until the upload returns, it holds the local path.
                unionUserUpdateImgs(path);
                mShopIconAdapter.notifyDataSetChanged();
            } else {
                // The license preview shows the local file at once, while the upload fetches the
                // server name used on submit.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                String path = list.get(0).getCompressPath();
                Glide.with(MyApplication.getContext()).load(path).into(mIvIdIcon);
                unionUserUpdateBusinessLicense(path);
            }
        }
        // Result code 8899 carries the picked address and the values under "poi_la" and "poi_l0",
        // stored as la and lo.
        if (resultCode == 8899) {

            mEtStreet.setText(data.getStringExtra("poi_address"));
            mEtStreet.setFocusableInTouchMode(true);
            mEtStreet.setClickable(false);
          la = data.getStringExtra("poi_la");
             lo = data.getStringExtra("poi_l0");

        }
    }


    /**
     * 联盟商家更改店铺照
     */
    private void unionUserUpdateImgs(String pathStr) {
        // The entry is captured now because mClickPosition may change before the upload responds.
        final ShopIcon target = mIconUrlList.get(mClickPosition);
        OkGo.<JSONObject>post(UrlUtil.getUpImageBusinessURL())
                .tag(this)
                .params("file", new File(pathStr))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        int code = jsonObject.getInteger("code");
                        if (code == 200) {
                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }
                            // The photo picked for this upload swaps its local compressed path for
                            // the server URL once the upload returns.
                            target.setImgUrl("http://img.mallsite.example/consumer/" + jsonObject.getString("data"));
                            Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * 联盟商家更改营业证件照
     */
    private void unionUserUpdateBusinessLicense(String pathStr) {
        // mLicenseId is replaced only on code 200. A failed upload keeps the previous value, which
        // is empty in add mode and blocks submission.
        OkGo.<JSONObject>post(UrlUtil.getUpImageCardURL())
                .tag(this)
                .params("file", new File(pathStr))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        int code = jsonObject.getInteger("code");
                        if (code == 200) {
                            mLicenseId = jsonObject.getString("data");
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {

    }

    @Override
    protected void onDestroy() {
        // The event is posted only after a successful submission.
        if (mSuccess) {
            EventBusUtil.post(new MessageEvent<>(1119573));
        }
        // The address task is cancelled so its callback cannot open a picker for a destroyed
        // activity.
        if (mAddressInitTask != null && !mAddressInitTask.isCancelled()) {
            mAddressInitTask.cancel(true);
            mAddressInitTask = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the area tree once and stores its data object as a string for findAreaId. A non-200
     * code shows the server message and leaves AreaData empty.
     */
    private void getArea() {
        OkGo.<JSONObject>get(UrlUtil.getArea())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        int code = jsonObject.getInteger("code");
                        if (code != 200) {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        } else {
                            JSONObject returnData = JSONObject.parseObject(jsonObject.getString("data"));
                            AreaData = returnData.toString();
                        }
                        jsonObject.clear();
                    }
                });
    }

}
