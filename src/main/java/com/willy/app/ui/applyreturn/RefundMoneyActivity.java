/*
 * Lets the user file a new return-and-refund request for goods of an order, or edit an existing
 * one, depending on the intent's doType extra. initData builds the goods list, shows the money and
 * 潮币 sections by price type, and sums caps for cash, 潮币 and freight. The TextWatchers set in
 * initEvent clamp typed amounts to those caps. Reasons are fetched from the server before their
 * picker opens, and each picked image is uploaded at once, with its server URL written back into
 * mIconUrlList. On submit, clickView validates the form and modiyReturn posts it to the add or
 * modify endpoint.
 */
package com.willy.app.ui.applyreturn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.willy.app.entity.Goods1;
import com.willy.app.entity.Reason;
import com.willy.app.entity.ShopIcon;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.WeexWebAllUseActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货退款
 **/

public class RefundMoneyActivity extends BaseActivity {
    /**
     * Mirrors the money field as a 潮币 deduction line; the money watcher rewrites it on every
     * change and after each clamp.
     */
    @BindView(R.id.subQ)
    TextView subQ;
    /**
     * Cap on the cash refund. For doType 0 it ends equal to allcouponMoney; otherwise it is the
     * priceType 2 sum of price times count, less any 潮币 shortfall deduction.
     */
    private double maxPrice;
    /**
     * Cap on the 潮币 refund: the sum of integral times count over priceType 1 goods.
     */
    private int maxIntegeral;
    /**
     * Running total of giveIntegral times count over priceType 2 goods, compared with the user's
     * own integral balance to find a shortfall.
     */
    private int maxgiveIntegeral;
    /**
     * Cap on the freight refund. It is set to 0 after every item in the doType 0 loop, so it stays
     * 0 there; in the edit branch it sums each item's postdata.
     */
    private double maxpost;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.applyReturnMoney)
    EditText applyReturnMoney;
    @BindView(R.id.applyReturnIntegral)
    EditText applyReturnIntegral;
    @BindView(R.id.applyReturnPost)
    EditText applyReturnPost;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    @BindView(R.id.tvGoodsState)
    TextView tvGoodsState;
    @BindView(R.id.goodsType1)
    LinearLayout goodsType1;
    @BindView(R.id.goodsType2)
    LinearLayout goodsType2;
    @BindView(R.id.showRuleDialog)
    ImageView showRuleDialog;
    /**
     * Receives the 规则说明 label in initData.
     */
    @BindView(2131298418)
    TextView mRight;
    @BindView(2131298419)
    TextView mTvTitle;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;

    /**
     * Layout resource handed back to BaseActivity for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_refundmoney;
    }

    /**
     * Reasons parsed from the latest getReason reply; cleared and refilled on each fetch.
     */
    private ArrayList<Reason> mReason;
    /**
     * Image tiles. The last entry is the add tile, so onActivityResult treats a tap on index
     * size-1 as adding and any other index as replacing. At most 5 entries are kept.
     */
    private ArrayList<ShopIcon> mIconUrlList;//存放退款图片
    private AddBusinessShopIconAdapter mShopIconAdapter;
    private StringBuffer mBuffer;
    /**
     * Display strings parallel to mReason by index, handed to the reason picker.
     */
    private String[] mReasonstring;
    /**
     * The picker index becomes mfirstGetGoods, so 未收货 sends "0" and 收货 sends "1", matching the
     * firstGetGoods codes noted on modiyReturn.
     */
    private String[] mGoodsState = {"未收货", "收货"};
    ApplyForReturnAdapter mApplyForReturnAdapter;
    /**
     * Index of the tapped tile. It is read later by onActivityResult and unionUserUpdateImgs, so
     * it must not change between picking and uploading.
     */
    private int mClickPosition;
    /**
     * False once the add tile has been turned into the fifth image; the remove handler then
     * restores an add tile.
     */
    private boolean mShowAdd;
    private ArrayList<Goods1> mGoodsList;
    private JSONObject mOrderData;
    private String mReturnId;
    private final int SHOPICONREQUESTCODE = 100;
    /**
     * Sum of couponMoney times count over priceType 2 goods in the doType 0 branch, rounded to two
     * decimals at each step.
     */
    private double allcouponMoney = 0.0;

    /**
     * Rounds to two decimals and always prints both, e.g. 3.456 gives "3.46" and 5 gives "5.00".
     * Callers parse the result back with Double.valueOf to get a rounded double.
     */
    private String doubleFormat(double data){
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(data);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("申请退货退款");
        mRight.setText("规则说明");
        mReason = new ArrayList<>();
        mIconUrlList = new ArrayList<>();
        mShowAdd = true;
        mBuffer = new StringBuffer();
        mShopIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_addbusiness_icon, mIconUrlList, this);
        mRvShopIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvShopIcon.setAdapter(mShopIconAdapter);
        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        maxPrice = 0;
        maxIntegeral = 0;
        maxgiveIntegeral=0;
        maxpost = 0;
        if(getIntent().getIntExtra("doType",0)==0){
            // The serialized list holds every goods line of the order; unchosen ones are dropped
            // here.
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
            for (int i=0;i<mGoodsList.size();i++){
                if(!mGoodsList.get(i).isChoose()){
                    // After a removal the next element shifts into index i, so i-- re-checks that
                    // slot. For example, with [A(no), B(no), C(yes)], both A and B are removed and
                    // only C remains.
                    mGoodsList.remove(i);
                    i--;
                }
            }
            // priceType 1 shows the 潮币 section and priceType 2 shows the money section. Both can
            // be visible when the goods mix types, and each visible section becomes required on
            // submit.
            for(int i=0;i<mGoodsList.size();i++){
                if(mGoodsList.get(i).getPriceType()==2){
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if(mGoodsList.get(i).getPriceType()==1){
                    goodsType1.setVisibility(View.VISIBLE);
                }
            }

            // Stored user profile; its integral balance decides whether gift 潮币 must be offset
            // against the refund.
            UserInfo userInfo= JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            for(int i=0;i<mGoodsList.size();i++){
                double postdata = 0;
                // Every remaining item has isChoose true after the filter above.
                if(mGoodsList.get(i).isChoose()){
                    switch (mGoodsList.get(i).getPriceType()){
                        case 1:
                            // For example, integral 50 and count 2 add 100 to the cap, and the
                            // hint is refreshed after each item.
                            maxIntegeral = maxIntegeral + (mGoodsList.get(i).getIntegral() * mGoodsList.get(i).getCount())  ;
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);
                            // The first unit costs the full ship price and each further unit half.
                            // With shipPrice 10 and count 3, postdata becomes 10 + 5 + 5 = 20.
                            for(int ii=0;ii<mGoodsList.get(i).getCount();ii++){
                                if(ii==0){
                                    postdata = postdata + mGoodsList.get(i).getShipPrice();
                                }
                                if(ii>0){
                                    postdata = postdata + (mGoodsList.get(i).getShipPrice()*0.5);
                                }
                            }
                            break;
                        case 2:
                            // Rounded after every addition so that sums like 0.1 + 0.2 stay at two
                            // decimals.
                            maxPrice = Double.valueOf(doubleFormat(maxPrice + mGoodsList.get(i).getPrice()*mGoodsList.get(i).getCount()));
                            allcouponMoney = Double.valueOf(doubleFormat(allcouponMoney + mGoodsList.get(i).getCouponMoney()*mGoodsList.get(i).getCount()));

                            // 赠送潮币不足时按差额折算扣减可退金额
                            maxgiveIntegeral=maxgiveIntegeral+(mGoodsList.get(i).getGiveIntegral()* mGoodsList.get(i).getCount())  ;

                            // The whole running shortfall is converted at 0.1 per coin. For
                            // example, 300 gift 潮币 against a balance of 100 leaves a shortfall of
                            // 200, so 20.00 comes off maxPrice.
                            if(userInfo.getIntegral()<maxgiveIntegeral){
                                double  maxPricesub=(Double.valueOf(maxgiveIntegeral)-Double.valueOf(userInfo.getIntegral()))*0.1;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice-maxPricesub));
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            }else{
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice));
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            }
                            break;
                    }
                }

                maxpost=0;
            }
            // Replaces the loop result, so the cash cap for a new request is the coupon total and
            // the hint is set from it.
            maxPrice=allcouponMoney;
            maxPrice=allcouponMoney;
            applyReturnMoney.setHint("不超过￥" + maxPrice + "");
            applyReturnPost.setHint("不超过￥" + maxpost + "");
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            Log.e("orderNo", getIntent().getStringExtra("orderNo"));
        }else{
            // Edit mode: the goods arrive as a JSON array and all are marked chosen, so every line
            // counts toward the caps.
            mGoodsList=new ArrayList<>();
            for (Object item : JSONArray.parseArray(getIntent().getStringExtra("goods"))){
                Goods1 temp= JSON.parseObject(item.toString(),Goods1.class);
                temp.setChoose(true);
                mGoodsList.add(temp);
            }
            for(int i=0;i<mGoodsList.size();i++){
                if(mGoodsList.get(i).getPriceType()==2){
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if(mGoodsList.get(i).getPriceType()==1){
                    goodsType1.setVisibility(View.VISIBLE);
                }
            }
            UserInfo userInfo= JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            for(int i=0;i<mGoodsList.size();i++){
                double postdata = 0;
                if(mGoodsList.get(i).isChoose()){
                    switch (mGoodsList.get(i).getPriceType()){
                        case 1:
                            maxIntegeral = maxIntegeral + (mGoodsList.get(i).getIntegral() * mGoodsList.get(i).getCount())  ;
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);
                            for(int ii=0;ii<mGoodsList.get(i).getCount();ii++){
                                if(ii==0){
                                    postdata = postdata + mGoodsList.get(i).getShipPrice();
                                }
                                if(ii>0){
                                    postdata = postdata + (mGoodsList.get(i).getShipPrice()*0.5);
                                }
                            }
                            break;
                        case 2:
                            maxPrice = Double.valueOf(doubleFormat(maxPrice + mGoodsList.get(i).getPrice()*mGoodsList.get(i).getCount()));

                            // 赠送潮币不足时按差额折算扣减可退金额
                            maxgiveIntegeral=maxgiveIntegeral+(mGoodsList.get(i).getGiveIntegral()* mGoodsList.get(i).getCount())  ;
                            if(userInfo.getIntegral()<maxgiveIntegeral){
                               // The deduction is limited to this item's own gift 潮币. For example,
                               // gift 50 × 2 = 100 with a running total of 300 and a balance of
                               // 100 gives min(100, 200) × 0.1 = 10.00 off.
                               double  maxPricesub=Math.min(mGoodsList.get(i).getCount()*mGoodsList.get(i).getGiveIntegral(), maxgiveIntegeral-userInfo.getIntegral())*0.1;
                               double maxpricetemp=maxPrice;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxpricetemp-maxPricesub));
                                applyReturnMoney.setHint("不超过￥" + maxPrice);

                            }else{
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            }

                            break;
                    }
                }
                // Freight accumulates per item, e.g. 20 from the item above plus 8 from a
                // single-unit item gives a cap of 28.00.
                maxpost = Double.valueOf(doubleFormat(maxpost + postdata));
            }

            applyReturnPost.setHint("不超过￥" + maxpost + "");
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            // Prefills the form from the existing return record under the extra key as spelled.
            // The reason text comes from its speechbundleId field and returnId is kept for
            // modiyReturn.
            JSONObject jsonObject=JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            tvReason.setText(jsonObject.getString("speechbundleId"));
            applyReturnRemark.setText(jsonObject.getString("applyReturnRemark"));
            applyReturnMoney.setText(jsonObject.getString("applyReturnMoney"));
            applyReturnIntegral.setText(jsonObject.getString("applyReturnIntegral"));
            applyReturnPost.setText(jsonObject.getString("applyReturnFreight"));
            mReturnId=jsonObject.getString("returnId");
            // If applyReturnImages is absent, fastjson returns null and split throws. The catch
            // then leaves only the add tile appended below.
            try {
                String[] images=jsonObject.getString("applyReturnImages").split(",");
                for (String item : images){
                    // Stored names are expanded to full URLs with the image host prefix, so submit
                    // treats them like freshly uploaded images.
                    mIconUrlList.add(new ShopIcon("http://img.mallapps.example/consumer/"+item));
                }
            }catch (Exception v){

            }
            // Added after the prefilled images so that the add tile sits at the last index, which
            // the picker logic relies on.
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
            mShopIconAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Whole-number format with no decimals, e.g. 7.6 gives "8"; used for the 潮币 deduction text
     * after clamping.
     */
    private String intFormat(double data){
        DecimalFormat df = new DecimalFormat("######0");

        return df.format(data);
    }


    @OnClick({2131297052, 2131298049, 2131297547, 2131298403, 2131298418, 2131298157})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the return rules page in the shared web screen with a title and a URL
                // built from the basic URL helper.
                startActivity(new Intent(this,WeexWebAllUseActivity.class).putExtra("title","退货退款申请").putExtra("url",UrlUtil.getBasicUrl4()+"explain_return_goods.html"));
                break;
            case R.id.ryReason:
                getReason();
                break;
            case R.id.tvSuMbit:
                // Checks run in order: a reason must be chosen, then money if its section is
                // visible, then 潮币 if that section is visible. Remark and freight are optional,
                // and empty amounts go out as "0".
                if(tvReason.getText().toString().trim().equals("请选择")){
                    Toast.makeText(this,"请选择退货原因",Toast.LENGTH_SHORT).show();
                }else{
                     if(goodsType2.getVisibility()==View.VISIBLE&&applyReturnMoney.getText().toString().trim().equals("")){
                         Toast.makeText(this,"请输入退款金额",Toast.LENGTH_SHORT).show();
                     }else{
                         if(goodsType1.getVisibility()==View.VISIBLE&&applyReturnIntegral.getText().toString().trim().equals("")){
                             Toast.makeText(this,"请输入退潮币数量",Toast.LENGTH_SHORT).show();
                         }else{

                             StringBuffer imageIdbuffer = new StringBuffer();
                             if (mIconUrlList.size() > 1) {
                                 for (int i = 0; i < mIconUrlList.size(); i++) {
                                     String url = mIconUrlList.get(i).getImgUrl();
                                     if (url != null && url.startsWith("http://")) {
                                         imageIdbuffer.append(url.substring(37, url.length())).append(",");
                                     }
                                 }
                             }

                             Log.e("退款图片",imageIdbuffer.toString());
                             // Comma-joined goods ids with a trailing comma, e.g. "5,9,", posted
                             // as goodsCartId for a new request.
                             String ids = "";
                             for (int i = 0; i < mGoodsList.size(); i++) {
                                 ids = ids + mGoodsList.get(i).getId() + ",";
                             }
                             // Per-line id and count pairs, serialized as returnGoodsIds, e.g.
                             // [{"id":5,"count":2}].
                             JSONArray array=new JSONArray();
                             for (int i = 0; i < mGoodsList.size(); i++) {
                                 JSONObject object=new JSONObject();
                                 object.put("id",mGoodsList.get(i).getId());
                                 object.put("count",mGoodsList.get(i).getCount());
                                 array.add(object);
                             }
                             modiyReturn(getIntent().getStringExtra("orderNo"),
                                     ids,
                                     PreferencesUtil.getString("ui", true),
                                     mreturnType,
                                     mfirstGetGoods,
                                     applyReturnRemark.getText().toString().trim(),
                                     imageIdbuffer.toString(),
                                     applyReturnMoney.getText().toString().trim(),
                                     applyReturnIntegral.getText().toString().trim(),
                                     applyReturnPost.getText().toString().trim(),
                                     array.toJSONString(),
                                     tvReason.getText().toString().trim());
                         }
                     }
                }
                break;
            case R.id.lyGoodsState:
                showStateDialog();
                break;
        }
    }


    @Override
    protected void initEvent() {
        // A tap on any tile, image or add, records its index and opens the picker; the result
        // decides between replace and add.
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
                // Removing a tile shifts the add tile down. When the count drops below 5 and the
                // add tile had become an image, a fresh add tile is appended so the last-index
                // rule holds again.
                mIconUrlList.remove(position);
                if (mIconUrlList.size() < 5 && !mShowAdd) {
                    mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.tj));
                    mShowAdd = true;
                }
                mShopIconAdapter.notifyDataSetChanged();
            }
        });
        applyReturnMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside onTextChanged fires this watcher again with the new text,
                // so each fix-up below re-runs all the checks.
                if (s.length() != 0) {
                    subQ.setText("订单应扣除潮币" + s.toString() + "潮币");
                    // A lone "." is skipped because Double.valueOf cannot parse it. Over-cap input
                    // is replaced by maxPrice, e.g. 150 with a cap of 120.0 becomes "120.0".
                    if (!s.toString().trim().equals(".") && Double.valueOf(applyReturnMoney.getText().toString()) > maxPrice) {
                        applyReturnMoney.setText(maxPrice + "");
                        subQ.setText("订单应扣除潮币" +  intFormat(maxPrice+0.00) + "潮币");
                        Toast.makeText(RefundMoneyActivity.this, "不超过￥" + maxPrice + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                if(s.toString().contains(".")){
                    // Keeps at most two decimals: in "12.345" the dot is at index 2 and 6 - 1 - 2
                    // = 3 > 2, so the text is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        applyReturnMoney.setText(s);
                        applyReturnMoney.setSelection(s.length());
                    }
                }
                // A leading "." becomes "0." and the cursor moves after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    applyReturnMoney.setText(s);
                    applyReturnMoney.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnMoney.setText(s.subSequence(0, 1));
                        applyReturnMoney.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same input rules as the money field, with maxpost as the cap and no deduction text. In a
        // new request maxpost is 0, so any positive freight is reset to "0.0".
        applyReturnPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    if (!s.toString().trim().equals(".") && Double.valueOf(applyReturnPost.getText().toString()) > maxpost) {
                        applyReturnPost.setText(maxpost + "");
                        Toast.makeText(RefundMoneyActivity.this, "不超过￥" + maxpost + "元", Toast.LENGTH_SHORT).show();
                    }
                }

                if(s.toString().contains(".")){
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        applyReturnPost.setText(s);
                        applyReturnPost.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    applyReturnPost.setText(s);
                    applyReturnPost.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnPost.setText(s.subSequence(0, 1));
                        applyReturnPost.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        applyReturnIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 潮币 field is parsed as an integer and clamped to maxIntegeral, e.g. 500 with
                // a cap of 100 becomes "100".
                if (s.length() != 0) {
                    if (Integer.valueOf(applyReturnIntegral.getText().toString()) > maxIntegeral) {
                        applyReturnIntegral.setText(maxIntegeral + "");
                        Toast.makeText(RefundMoneyActivity.this, "不超过" + maxIntegeral + "潮币", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //获取退货理由
    private void getReason() {
        // Fetches the reasons on every tap; on code 200 both reason lists are rebuilt and the
        // picker opens, otherwise the server message is shown.
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles()).tag(this).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                if (jsonObject.getInteger("code") == 200) {
                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    mReason.clear();
                    for (Object temp : array) {
                        mReason.add(JSON.parseObject(temp.toString(), Reason.class));
                    }
                    // Sized from the response array; mReason holds the same count, so every slot
                    // is filled.
                    mReasonstring = new String[array.size()];
                    for (int i = 0; i < mReason.size(); i++) {
                        mReasonstring[i] = mReason.get(i).getContent();
                    }
                    showSheetGenderDialog();
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });


    }

    //退货原因
    private void showSheetGenderDialog() {
        // The picked text goes into tvReason and is later posted as speechbundleId. Index 1 is
        // preselected, so the list is expected to hold at least two reasons.
        OptionPicker picker = new OptionPicker(this, mReasonstring);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvReason.setText(item);
            }
        });
        picker.show();
    }

    //收货状态
    private void showStateDialog() {
        // Same picker style as the reason dialog, but over the two fixed goods states.
        OptionPicker picker = new OptionPicker(this, mGoodsState);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvGoodsState.setText(item);
                // Stored as the index string, so it stays "" until the user picks a state and is
                // sent as is.
                mfirstGetGoods = index + "";
            }
        });
        picker.show();
    }

    //在中请求按钮点击选择图片数据
    private void selectorPic(int type) {
        // Single-image pick with crop and compression; the result comes back to onActivityResult
        // under the given request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//         全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//              主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, so the list stays unchanged.
        if (resultCode == RESULT_OK && requestCode == SHOPICONREQUESTCODE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // compress(true) in selectorPic makes the compressed path the file to show and upload.
            String compressPath = selectList.get(0).getCompressPath();
            // Any index but the last replaces that image's path. A tap on the add tile either
            // inserts a new entry before it, or, when 5 entries already exist, turns the add tile
            // itself into the fifth image.
            if (mClickPosition != mIconUrlList.size() - 1) {//更换图片
                mIconUrlList.get(mClickPosition).setImgUrl(compressPath);
            } else {//新增图片
                Logger.d(mIconUrlList.size());
                if (mIconUrlList.size() == 5) {
                    mIconUrlList.get(mClickPosition).setImgUrl(compressPath);
                    mShowAdd = false;
                    for (ShopIcon shopIcon : mIconUrlList) {
                        Logger.d(shopIcon.getImgUrl() + "-------------------");
                    }
                } else {
                    // Inserted at the old last index, which equals mClickPosition. For example, in
                    // [img, add] a tap on index 1 gives [img, new, add] with the new image at
                    // index 1.
                    mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(compressPath, R.drawable.setupshop_pic));
                    for (ShopIcon shopIcon : mIconUrlList) {
                        Logger.d(shopIcon.getImgUrl() + "++++++++++++++++++++");
                    }
                }
            }
            // Runs after the list update so that mClickPosition points at the entry just changed
            // or inserted.
            unionUserUpdateImgs(compressPath);
            mShopIconAdapter.notifyDataSetChanged();
        }

    }

    private void unionUserUpdateImgs(final String pathStr) {
        // Taken before the request starts, so a later tap that moves mClickPosition cannot
        // redirect the URL.
        final ShopIcon icon = mIconUrlList.get(mClickPosition);
        OkGo.<JSONObject>post(UrlUtil.getUpImageBusinessURL()).tag(this)
                .params("file", new File(pathStr))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            // Only cleared here; the upload result is stored on the captured tile,
                            // not in this buffer.
                            if (mBuffer.length() > 0)
                                mBuffer.delete(0, mBuffer.length());
                            // The entry is the one picked by mClickPosition when the upload
                            // started, so the server path goes to the tile the image was picked for.
                            icon.setImgUrl("http://img.mallapps.example/consumer/" + jsonObject.getString("data"));
                            // Only the captured tile's URL is updated; the list is not redrawn
                            // until the next notifyDataSetChanged.
                            Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
                         }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * Empty until a goods state is picked.
     */
    private String mfirstGetGoods = "";
    /**
     * Fixed return type sent with every new request.
     */
    private String mreturnType = "2";
    private String mapplyReturnRemark = "";

    /**
     * Posts the form and returns the user to the order list on success. The URL and the
     * identifying params both follow doType, so the extra must match the mode that initData used.
     */
    private void modiyReturn(final String orderNo,
                             final String goodsCartId,
                             final String userId,
                             final String returnType,//       退货状态
                             final String firstGetGoods,//       //是否收到货  收到货：1  未收到货：0
                             final String applyReturnRemark,//  退货备注
                             final String applyReturnImages,//  退款图片
                             final String applyReturnMoney,//  //申请退货退款金额
                             final String applyReturnIntegral,//    潮币
                             final String applyReturnFreight,//   申请退货退款运费
                             final String returnGoodsIds,//退货商品id及数量
                             final String speechbundleId
    ) {
        PostRequest<JSONObject> postRequest=OkGo.<JSONObject>post(getIntent().getIntExtra("doType",0)==0?UrlUtil.addOrderReturn():UrlUtil.modifyOrderReturnInfo()).tag(this);
        // A new request identifies the order, the user from the "ui" preference, the goods, source
        // 0 and the return type. An edit sends only the returnId read in initData.
        if(getIntent().getIntExtra("doType",0)==0){
            postRequest.params("orderNo", getIntent().getStringExtra("orderNo"));
            postRequest.params("userId", PreferencesUtil.getString("ui", true));
            postRequest.params("goodsCartId", goodsCartId);
            postRequest.params("returnOrderSrc", 0);
            postRequest.params("returnType", returnType);
        }else{
            Log.e("mReturnId",mReturnId);
            postRequest.params("returnId", mReturnId);
        }
        postRequest.params("firstGetGoods",firstGetGoods);
        postRequest.params("applyReturnRemark",applyReturnRemark);
        postRequest.params("applyReturnImages",applyReturnImages);
        // Empty amount fields are posted as "0".
        postRequest.params("applyReturnMoney",applyReturnMoney.equals("")?"0":applyReturnMoney);
        postRequest.params("applyReturnIntegral",applyReturnIntegral.equals("")?"0":applyReturnIntegral);
        postRequest.params("applyReturnFreight",applyReturnFreight.equals("")?"0":applyReturnFreight);
        postRequest.params("returnGoodsIds",returnGoodsIds);
        postRequest.params("speechbundleId",speechbundleId);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试点击", jsonObject + "");
                // Success needs a code of 200. It opens the order list with type 1 and position 4,
                // then closes this screen; any other reply shows the server message and keeps the
                // form.
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    Toast.makeText(RefundMoneyActivity.this,"申请成功",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(RefundMoneyActivity.this,NewMyOrderActivity.class).putExtra("type",1).putExtra("position",4));
                    finish();
                } else {
                    Toast.makeText(RefundMoneyActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Errors only run the base handling and a log entry; the form stays open for
                // another try.
                super.onError(response);
                Log.e("测试点击", response + "");
            }
        });
    }


}
