/*
 * Builds the screen where a buyer files a refund request for chosen order goods, or edits one
 * already filed. With doType 0 (a new request), initData fills the goods list and return address
 * from intent extras; with any other doType it rebuilds goods, reason, remark, photos and address
 * from a saved return record passed as JSON. The buyer picks a reason fetched by getReason, adds
 * photos through the gallery picker, and can swap the address through AddressManageActivity, with
 * both results arriving in onActivityResult. Each picked photo is uploaded at once, and its entry
 * in mIconUrlList switches from a local path to a hosted URL. On submit, clickView gathers the
 * hosted image names and the goods ids and counts, then modiyReturn posts them to the add or
 * modify endpoint chosen by doType.
 */
package com.willy.app.ui.applyreturn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.willy.app.adapter.ApplyForReturnAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Address;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.Reason;
import com.willy.app.entity.ShopIcon;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.AddressManageActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.WeexWebAllUseActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundShopActivity extends BaseActivity {

    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    @BindView(R.id.rlAddress)
    LinearLayout rlAddress;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.rlBuyAdd)
    RelativeLayout rlBuyAdd;
    @BindView(R.id.consigneeAdderss)
    TextView consigneeAdderss;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    /**
     * Shows mGoodsList; created in initData in both modes, after mGoodsList holds its final
     * contents.
     */
    ApplyForReturnAdapter mApplyForReturnAdapter;

    /**
     * Goods being returned; their ids and counts are sent on submit as goodsCartId and
     * returnGoodsIds.
     */
    private ArrayList<Goods1> mGoodsList;
    /**
     * Reasons from the latest getReason response, cleared and refilled on each fetch.
     */
    private ArrayList<Reason> mReason;
    /**
     * Return delivery contact whose name, phone and area are sent on submit, so it must be set
     * before the submit button is pressed.
     */
    private Address mAddress;//收货人信息
    private JSONObject mOrderData;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mRight;
    /**
     * Entries behind the horizontal photo strip, normally ending with an add-photo tile. A photo
     * entry holds a local compressed path until its upload succeeds and a hosted URL after that;
     * only hosted URLs are submitted.
     */
    private ArrayList<ShopIcon> mIconUrlList;
    private AddBusinessShopIconAdapter mShopIconAdapter;
    /**
     * True while the strip has an add tile; false once the fifth slot, the tile itself, has been
     * filled with a photo.
     */
    private boolean mShowAdd;
    private StringBuffer mBuffer;
    /**
     * Index of the strip entry tapped last; onActivityResult and unionUserUpdateImgs use it to
     * decide which entry receives the picked image.
     */
    private int mClickPosition;
    /**
     * Id of the return record being edited, set only in edit mode and sent as returnId.
     */
    private String mReturnId;

    /**
     * Options for showStateDialog; the picked position, 0 or 1, becomes mfirstGetGoods.
     */
    private String[] mGoodsState = new String[]{"未收货", "收货"};

    @Override
    protected int initView() {
        // Layout resource inflated for this screen.
        return R.layout.activity_refundshop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("申请退款");
        mRight.setText("规则说明");
        mReason = new ArrayList<>();
        mIconUrlList = new ArrayList<>();
        mShowAdd = true;
        mBuffer = new StringBuffer();
        mShopIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_addbusiness_icon, mIconUrlList, this);
        mRvShopIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvShopIcon.setAdapter(mShopIconAdapter);

        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        // A doType of 0, the default when the extra is missing, means a new request; any other
        // value means the edit path below.
        if (getIntent().getIntExtra("doType",0) == 0) {
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            // The tile goes in first, so before any photo is picked the strip holds only [tile].
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
            // Walks backwards so that removing by index never shifts an entry still to be visited;
            // with three goods where indexes 0 and 2 are unchosen, index 2 is removed and then
            // index 0, leaving the former index 1.
            for (int i = mGoodsList.size() - 1; i >= 0; i--) {
                if (!mGoodsList.get(i).isChoose()) {
                    mGoodsList.remove(i);
                }
            }
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            Log.e("orderNo", getIntent().getStringExtra("orderNo"));

            // The caller must supply this extra, since its fields are shown right away.
            mAddress = getIntent().getParcelableExtra("address");
            rlBuyAdd.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            consignee.setText("收货人：" + mAddress.getTrueName());
            consigneePhone.setText(mAddress.getMobile());
            consigneeAdderss.setText(mAddress.getAreaInfo());
        } else {//修改
            mGoodsList = new ArrayList<>();
            // In edit mode the goods extra is a JSON array string; each element is marked chosen
            // so it is kept and submitted like a picked item in the new-request path.
            JSONArray jsonArray = JSONArray.parseArray(getIntent().getStringExtra("goods"));
            for (Object o : jsonArray) {
                Goods1 goods = JSON.parseObject(o.toString(), Goods1.class);
                goods.setChoose(true);
                mGoodsList.add(goods);
            }
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);

            // The saved return record comes under this extra key as spelled. Its speechbundleId is
            // displayed as the reason text, and submit sends that text back as speechbundleId.
            JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            tvReason.setText(jsonObject.getString("speechbundleId"));
            applyReturnRemark.setText(jsonObject.getString("applyReturnRemark"));
            mReturnId = jsonObject.getString("returnId");
            // When applyReturnImages is absent, getString gives null and split throws, so the
            // catch leaves the strip without saved photos. Each saved name gets the image host
            // prefix so that submit recognises it as uploaded and sends it again unchanged.
            try{
                String[] images = jsonObject.getString("applyReturnImages").split(",");
                for (String item : images){
                    mIconUrlList.add(new ShopIcon("http://img.shop-app.example/consumer/" + item));
                }
            }catch (Exception e){
                // no images saved yet
            }

            // The tile is appended after the saved photos so it stays last, which the tap handling
            // in onActivityResult relies on.
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
            mShopIconAdapter.notifyDataSetChanged();


            // The saved delivery fields become the address, so an edit resubmits them unless the
            // buyer picks another address.
            mAddress = new Address();
            mAddress.setTrueName(jsonObject.getString("userDeliveryName"));
            mAddress.setMobile(jsonObject.getString("userDeliveryIphone"));
            mAddress.setAreaInfo(jsonObject.getString("userDeliveryAddress"));
            rlBuyAdd.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            consignee.setText("收货人：" + mAddress.getTrueName());
            consigneePhone.setText(mAddress.getMobile());
            consigneeAdderss.setText(mAddress.getAreaInfo());
        }
    }

    private void getAddressList(String userId) {
        // Requests page 1 of the user's addresses, at most 50, and shows the chosen one or the
        // add-address row.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL()).tag(this).params("userId", userId).params("start", 1).params("pageSize", 50).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Log.e("测试3", jsonObject.toString());
                Logger.d(jsonObject);
                // A code of 200 marks success; the data field holds a JSON string whose result
                // array lists the addresses.
                if (jsonObject.getInteger("code") == 200) {
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    JSONArray result = JSON.parseArray(jsonObject.getString("result"));
                    if (result != null && result.size() > 0) {
                        for (Object o : result) {
                            Address address = JSON.parseObject(o.toString(), Address.class);
                            if (address.getIsDefault().equals("1")) {
                                mAddress = address;
                            } else {
                                mAddress = JSON.parseObject(result.get(0).toString(), Address.class);
                            }
                        }
                    }
                    // With no address, the add-address row is shown instead, and tapping it opens
                    // the same chooser as tapping the address row.
                    if (mAddress != null) {
                        rlBuyAdd.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                        consignee.setText("收货人：" + mAddress.getTrueName());
                        consigneePhone.setText(mAddress.getMobile());
                        consigneeAdderss.setText(mAddress.getAreaInfo());
                    } else {
                        rlBuyAdd.setVisibility(View.VISIBLE);
                        rlAddress.setVisibility(View.GONE);
                    }
                    if (result != null) {
                        result.clear();
                    }
                } else {
                    // For non-200 codes, the server's description is shown in a dialog.
                    new TipDialog(RefundShopActivity.this, jsonObject.getString("description")).show();
                }
                jsonObject.clear();
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ryReason, R.id.tvSuMbit, R.id.rlAddress, R.id.rlBuyAdd, R.id.tv_activity_actionbar_right})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tvSuMbit:
                // Submission is blocked while the reason view still shows the placeholder text,
                // meaning no reason has been picked.
                if (tvReason.getText().toString().trim().equals("请选择")){
                    Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuffer imageIdbuffer = new StringBuffer();
                // A size above 1 means the strip holds more than the tile alone.
                if (mIconUrlList.size()>1){
                    for (int a = 0;a < mIconUrlList.size();a++){
                        String url = mIconUrlList.get(a).getImgUrl();
                        // Entries without an uploaded image URL are skipped, so only uploaded
                        // images reach applyReturnImages.
                        if (url != null && url.startsWith("http://img.shop-app.example/consumer/")){
                            // Keeps each URL from index 37 onward, which is the image name after
                            // the 37-character prefix checked above.
                            imageIdbuffer.append(url.substring(37,url.length())).append(",");
                        }
                    }
                }
                Log.e("退款图片",imageIdbuffer.toString());

                // Comma-joined goods ids with a trailing comma; ids 7 and 9 give "7,9,".
                String ids = "";
                for (int i = 0; i < mGoodsList.size(); i++) {
                    ids = ids + mGoodsList.get(i).getId() + ",";
                }
                // Builds a JSON array of {id, count} objects, one per goods, sent as
                // returnGoodsIds.
                JSONArray array = new JSONArray();
                for (int i = 0; i < mGoodsList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("id", mGoodsList.get(i).getId());
                    object.put("count", mGoodsList.get(i).getCount());
                    array.add(object);
                }

                // The refund, points and freight amounts are fixed at "0", the return type comes
                // from mreturnType, and the reason text goes as speechbundleId. mfirstGetGoods
                // stays empty unless showStateDialog was used. modiyReturn reads the order number
                // and user id again by itself.
                modiyReturn(getIntent().getStringExtra("orderNo"), ids, PreferencesUtil.getString("ui",true), mreturnType, mfirstGetGoods, applyReturnRemark.getText().toString().trim(), imageIdbuffer.toString(), "0", "0", "0", array.toJSONString(), mAddress.getTrueName(), mAddress.getMobile(), mAddress.getAreaInfo(),tvReason.getText().toString().trim());
                break;
            case R.id.rlBuyAdd:
            case R.id.rlAddress:
                // Opens the address chooser with request code 1; onActivityResult applies the
                // returned address.
                Intent it = new Intent(this, AddressManageActivity.class);
                it.putExtra("order", true);
                it.putExtra("goType", 1);
                startActivityForResult(it, 1);
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                // Opens the rules page in the web view activity.
                startActivity(new Intent(this, WeexWebAllUseActivity.class).putExtra("title", "换货申请").putExtra("url", "http://api.shop-app.example/html/explain_return_goods.html"));
                break;
            case R.id.ryReason:
                // The reason list is fetched again on every tap, and the picker opens only after
                // the response arrives.
                getReason();
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Tapping any strip entry, tile or photo, opens the picker with code 100, which equals
        // SHOPICONREQUESTCODE; tapping a photo later replaces it.
        mShopIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPosition = position;
                selectorPic(100);
            }
        });

        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap removes that entry from the strip.
                mIconUrlList.remove(position);
                // If the strip was full without a tile and has now dropped below 5 entries, a tile
                // is appended again so more photos can be added.
                if (mIconUrlList.size() < 5 && !mShowAdd) {
                    mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.tj));
                    mShowAdd = true;
                }
                mShopIconAdapter.notifyDataSetChanged();
            }
        });
    }

    //原因
    private String[] mReasonstring;

    private void getReason() {
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles()).tag(this).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                // On code 200, data is an array of reasons. Their contents fill mReasonstring,
                // which is sized from the response array so it matches mReason exactly.
                if (jsonObject.getInteger("code") == 200) {
                    JSONArray result = JSON.parseArray(jsonObject.getString("data"));
                    mReason.clear();
                    for (Object o : result) {
                        mReason.add(JSON.parseObject(o.toString(), Reason.class));
                    }
                    mReasonstring = new String[result.size()];
                    for (int i = 0; i < mReason.size(); i++) {
                        mReasonstring[i] = mReason.get(i).getContent();
                    }
                    showSheetGenderDialog();
                } else {
                    // For non-200 codes, the server message is shown as a toast.
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    //选择
    private void showSheetGenderDialog() {
        // Lists the fetched reason texts; the picked text is written to tvReason, which submit
        // later reads.
        OptionPicker picker = new OptionPicker(this, mReasonstring);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(Color.LTGRAY);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        // Starts with the second option highlighted.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvReason.setText(option);
            }
        });
        picker.show();
    }

    private void showStateDialog() {
        // Offers the two goods states; picking one writes its text to tvReason and stores its
        // position as mfirstGetGoods.
        OptionPicker picker = new OptionPicker(this, mGoodsState);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(Color.LTGRAY);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvReason.setText(option);
                // The position is stored as a string, "0" or "1", for the firstGetGoods parameter.
                mfirstGetGoods = position + "";
            }
        });
        picker.show();
    }

    /**
     * Must match the code passed to selectorPic in initEvent, or picked photos would be ignored.
     */
    private final int SHOPICONREQUESTCODE = 100;

    //图集选择器
    private void selectorPic(int ACTIVITYCODE) {
        // Opens the gallery for exactly one image, with the camera offered, a 3:2 crop and
        // compression. The result comes back to onActivityResult under ACTIVITYCODE, where
        // getCompressPath is read; that path is produced because compression is enabled here.
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofImage()).
                theme(R.style.picture_white_style).
                maxSelectNum(1).//最大图片选择数量
                minSelectNum(1).// 最小选择数量
                imageSpanCount(4).// 每行显示个数
                selectionMode(1).// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                previewImage(false).// 是否可预览图片 true or false
                previewVideo(false).// 是否可预览视频 true or false
                enablePreviewAudio(false).// 是否可播放音频 true or false
                isCamera(true).// 是否显示拍照按钮 true or false
                imageFormat(".png").// 拍照保存图片格式后缀,默认jpeg
                isZoomAnim(true).// 图片列表点击 缩放效果 默认true
                sizeMultiplier(0.5f).// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                enableCrop(true).// 是否裁剪 true or false
                compress(true).// 是否压缩 true or false
                glideOverride(180, 180).// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                withAspectRatio(3, 2).// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                hideBottomControls(true).// 是否显示uCrop工具栏，默认不显示 true or false
                isGif(false).// 是否显示gif图片 true or false
                freeStyleCropEnabled(true).//裁剪框是否可拖拽 true or false
                circleDimmedLayer(false).// 是否圆形裁剪 true or false
                showCropGrid(true).// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                openClickSound(false).// 是否开启点击声音 true or false
                minimumCompressSize(100).// 小于100kb的图片不压缩
                synOrAsy(false).//同步true或异步false 压缩 默认同步
                isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(ACTIVITYCODE);

    }

    /**
     * Goods-received state sent as firstGetGoods; empty unless showStateDialog was used.
     */
    private String mfirstGetGoods = "";//退货状态
    /**
     * Return type sent as returnType on new requests.
     */
    private String mreturnType = "3";//退货类型
    private String mapplyReturnRemark = "";//申请备注

    //选择图片、地址回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and address screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOPICONREQUESTCODE) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // Only the first result is read, since the picker allows a single image.
                String compressPath = localMedias.get(0).getCompressPath();
                // The last entry was tapped, which is normally the tile.
                if (mClickPosition == mIconUrlList.size() - 1) {
                    Logger.d(mIconUrlList.size());
                    // With 5 entries, the tile itself becomes the fifth photo and no tile remains,
                    // which caps the strip at 5.
                    if (mIconUrlList.size() == 5) {
                        mIconUrlList.get(mClickPosition).setImgUrl(compressPath);
                        mShowAdd = false;
                        for (ShopIcon s : mIconUrlList) {
                            Logger.d(s.getImgUrl() + "-------------------");
                        }
                    } else {

                        // Otherwise the photo is inserted just before the tile. [p1, tile] with a
                        // tap on index 1 becomes [p1, p2, tile], and mClickPosition 1 now points
                        // at p2, so the upload below targets the new entry.
                        mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(compressPath, R.drawable.setupshop_pic));
                        for (ShopIcon s : mIconUrlList) {
                            Logger.d(s.getImgUrl() + "++++++++++++++++++++");
                        }
                    }
                } else {
                    // Tapping an existing photo replaces its path.
                    mIconUrlList.get(mClickPosition).setImgUrl(compressPath);
                }
                // The upload starts after the list is updated, so mClickPosition already indexes
                // the entry that should receive the hosted URL.
                unionUserUpdateImgs(compressPath);
                mShopIconAdapter.notifyDataSetChanged();
            }
            if (requestCode == 1) {
                // Request code 1 is the address chooser; the address is replaced only when one was
                // returned.
                if (data.getParcelableExtra("address") != null) {
                    mAddress = data.getParcelableExtra("address");
                    consignee.setText("收货人：" + mAddress.getTrueName());
                    consigneePhone.setText(mAddress.getMobile());
                    consigneeAdderss.setText(mAddress.getAreaInfo());
                    rlBuyAdd.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void unionUserUpdateImgs(String path) {
        // Posts the file as the multipart field "file". Until a 200 response arrives, the entry
        // keeps its local path, which submit skips; for any other code the photo stays out of the
        // submission.
        final ShopIcon targetIcon = mIconUrlList.get(mClickPosition);
        OkGo.<JSONObject>post(UrlUtil.getUpImageBusinessURL()).tag(this).params("file", new File(path)).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject responseJSON = response.body();
                Logger.d(responseJSON);
                if (responseJSON.getInteger("code") == 200) {
                    if (mBuffer.length() > 0) {
                        mBuffer.delete(0, mBuffer.length());
                    }
                    // The returned name goes to the entry the image was picked for when the
                    // upload started.
                    targetIcon.setImgUrl("http://img.shop-app.example/consumer/" + responseJSON.getString("data"));
                    // Logs only the first entry's URL.
                    Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
                }
                responseJSON.clear();
            }
        });
    }

    private void modiyReturn(String orderNo, String goodsCartId, String userId, String returnType, String firstGetGoods, String applyReturnRemark, String applyReturnImages, String applyReturnMoney,
                             String applyReturnIntegral, String applyReturnFreight, String returnGoodsIds, String userDeliveryName,
                             String userDeliveryIphone, String userDeliveryAddress, String speechbundleId) {
        // doType picks the endpoint: 0 adds a new return, anything else modifies the record
        // identified by mReturnId.
        PostRequest post = OkGo.<JSONObject>post(getIntent().getIntExtra("doType",0) == 0 ? UrlUtil.addOrderReturn() : UrlUtil.modifyOrderReturnInfo()).tag(this);
        // A new request identifies the order, user, goods, return source 0 and return type. An
        // edit sends only returnId, followed by the shared fields below.
        if (getIntent().getIntExtra("doType",0) == 0){
            //申请信息
            post.params("orderNo", getIntent().getStringExtra("orderNo"));
            post.params("userId", PreferencesUtil.getString("ui", true));
            post.params("goodsCartId", goodsCartId);
            post.params("returnOrderSrc", 0);
            post.params("returnType", returnType);
        } else {
            Log.e("mReturnId",mReturnId);
            post.params("returnId", mReturnId);
        }
        post.params("firstGetGoods", firstGetGoods);
        post.params("applyReturnRemark", applyReturnRemark);
        post.params("applyReturnImages", applyReturnImages);
        // An empty amount is sent as "0"; callers in this class already pass "0".
        post.params("applyReturnMoney", applyReturnMoney.equals("") ? "0" : applyReturnMoney);//退款
        post.params("applyReturnIntegral", applyReturnIntegral.equals("") ? "0" : applyReturnIntegral);//积分
        post.params("applyReturnFreight", applyReturnFreight.equals("") ? "0" : applyReturnFreight);//运费
        post.params("returnGoodsIds", returnGoodsIds);

        //返回地址
        post.params("userDeliveryName", userDeliveryName);
        post.params("userDeliveryIphone", userDeliveryIphone);
        post.params("userDeliveryAddress", userDeliveryAddress);
        post.params("speechbundleId", speechbundleId);

        post.execute(new JsonObjectCallback() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试点击", jsonObject.toString());
                // The containsKey check keeps a response without a code out of the unboxing
                // comparison. On success the order list opens at position 4 with type 1, and this
                // screen closes.
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    Toast.makeText(RefundShopActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(RefundShopActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 4));
                    finish();
                } else {
                    // Any other response leaves the form open and shows the server message.
                    Toast.makeText(RefundShopActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // After the default error handling, the failed response is only logged, and the
                // form stays open for another try.
                super.onError(response);
                Log.e("测试点击", response.toString());
            }
        });
    }

}
