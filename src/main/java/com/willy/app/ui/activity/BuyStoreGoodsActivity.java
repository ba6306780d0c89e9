/*
 * Builds the order confirmation screen for buying goods from one store. It reads the store, buyer
 * id, delivery fee and goods list from the launching intent, then fires two requests at once: the
 * store's delivery settings and the buyer's usable coupons. Each reply re-runs setGoodData, which
 * rebuilds the goods list and totals. setGoodData and setAllPrice share the mode held in two view
 * selection flags: mLlTopBg selected means delivery rather than pickup, and mTvUsedIntegral
 * selected means paying in coins rather than money. Submitting runs three requests in a chain
 * (RSA-encrypted value, AES key, encrypted order post) and then opens RechargeActivity with the
 * returned order number.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.BuyGoodsAdapter;
import com.willy.app.alipay.Base64;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Address;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.ShoppingOrderPreAddDTO;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.UserInfo;
import com.willy.app.newmodel.StoreCouponItem;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.AesEncryptUtils;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.StoreUseCouponDialog;
import com.willy.app.view.TipDialog;
import com.willy.app.view.WarningDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 购买门店的商品
 */

@BindEventBus
public class BuyStoreGoodsActivity extends BaseActivity{
    @BindView(R.id.tv_activity_search_title)
    TextView mTvTitle;
    /**
     * Bound to the header's left icon; initData makes it invisible, and a click on this id
     * finishes the screen.
     */
    @BindView(R.id.iv_activity_search_left)
    ImageView mIvRight;
    @BindView(R.id.tv_buy_name)
    TextView mTvName;
    @BindView(R.id.tv_buy_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_buy_store_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_buy_store_mobile)
    TextView mTvStoreMobile;
    /**
     * Its selected state is the delivery/pickup switch read across the class: selected means
     * delivery, with mPost added and an address required at submit; unselected means pickup at the
     * store.
     */
    @BindView(R.id.ll_buy_topbg)
    LinearLayout mLlTopBg;
    @BindView(R.id.iv_buy_change)
    ImageView mIvChange;

    //选择取货方式
    @BindView(R.id.rl_buy_add)
    RelativeLayout mRlAdd;
    /**
     * Holds area info plus door info, and this text is copied into the order as the delivery
     * address text.
     */
    @BindView(R.id.tv_buy_address)
    TextView mTvAddress;
    @BindView(R.id.tv_buy_contact)
    TextView mTvContact;
    /**
     * Shown instead of mRlAdd once an address is known in delivery mode; the two views are always
     * toggled as a pair.
     */
    @BindView(R.id.ll_buy_address_info)
    LinearLayout mRlAddressInfo;
    @BindView(R.id.ll_buy_store_info)
    LinearLayout mLlStoreInfo;

    //购买商品列表
    @BindView(R.id.rv_buy_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.rl_buy_store_mobile)
    RelativeLayout mRlStoreMobile;
    /**
     * Free-text remarks, sent as orderremarks when the order is built.
     */
    @BindView(R.id.et_buy_marks)
    EditText mEtMarks;

    //底部结算
    @BindView(R.id.tv_buy_coupon)
    TextView mTvCoupon;
    /**
     * Goods subtotal: a coin count in coin mode, a money amount otherwise.
     */
    @BindView(R.id.tv_buy_total)
    TextView mTvTotal;
    @BindView(R.id.tv_buy_post_money)
    TextView mTvPostMoney;
    /**
     * Coloured total line that shows payTotalMoney after every setAllPrice run.
     */
    @BindView(R.id.tv_buy_total1)
    TextView mTvTotal1;
    @BindView(R.id.tv_buy_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_buy_bottom)
    RelativeLayout mRlBuyBottom;

    /**
     * Its selected state drives the pricing branch in setAllPrice, the payType in refreshGoodsList
     * and the identifying flag of the order.
     */
    @BindView(R.id.tv_used_integral)
    TextView mTvUsedIntegral;//使用潮币
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;//服务费
    /**
     * Coupon row; a click opens the picker only outside coin mode and when either coupon list has
     * items.
     */
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_no)
    TextView tvCouponNo;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;

    /**
     * Created by showAddressDialog; when dismissed, the window alpha goes back to 1.
     */
    private Dialog addressDialog;
    private Intent mIntent;
    private StoreInfo mStore2;
    private StoreInfo mStore;
    /**
     * Store distance in metres from the store extra, compared with userRank to decide whether
     * delivery is allowed.
     */
    private int distance;
    /**
     * String form of the store id, sent as userId to the settings call and as storeId to the
     * coupon call.
     */
    private String storeid="";
    /**
     * Stays null until the address list request or AddressManageActivity supplies one; submit in
     * delivery mode stops while it is null.
     */
    private Address mAddress;//选中的地址
    /**
     * Buyer id from the "id" extra; a missing extra gives "0".
     */
    private String mUserId;
    /**
     * Starts from the "post" extra and is overwritten by the getBaseInfo reply.
     */
    private double mPost;//配送费
    /**
     * "0" or "1" taken from the "backCard" extra, with null or empty normalised to "0"; it stays
     * null until setGoodData first runs.
     */
    private String mBackCard;
    private String mMobile;
    private int mCouponTotal;//获得潮币
    private int mTotalIntegral;//总的可使用的潮币
    private double mTotal;//总价
    /**
     * Reassigned from the intent by setGoodData and getOrderUserCoupon with zero-count items
     * removed; serialised into goodsList on submit.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    /**
     * Reused by showAddressInfo to format the contact line; setGoodData creates it.
     */
    private StringBuffer mBuffer;
    /**
     * Delivery radius in metres, set by getBaseInfo; it is 0 until that reply arrives.
     */
    private int userRank;
    private int subm;
    /**
     * Colour span applied to the amount part of the total line.
     */
    private ForegroundColorSpan mColorSpan;
    /**
     * Message shown when delivery is refused; getBaseInfo, setGoodData and the delivery click all
     * update it.
     */
    private String noSendText="暂不支持商家配送";
    /**
     * Rounded to two places in setAllPrice and sent as totalmoney, so it reflects whichever mode
     * was last priced.
     */
    private Double payTotalMoney=0.00;  //订单总价
    StoreUseCouponDialog mStoreUseCouponDialog;

    private boolean issub=false;

    /**
     * Id of the chosen usable coupon, empty when none is chosen; sent as userCouponId.
     */
    private String userCouponId="";
    /**
     * A positive value hides the coin reward and is subtracted from payTotalMoney in money mode.
     */
    private double selectCouponPrice=0;   //选折的优惠券价格

    /**
     * Both lists are replaced wholesale by the coupon reply; hasUseCoupon looks only at the usable
     * list.
     */
    List<StoreCouponItem> mUnUsableCoupon=new ArrayList<>();  //不可用的优惠券
    List<StoreCouponItem> mUsableCoupon=new ArrayList<>();  //可用的优惠券

    /**
     * Supplies the layout id to the base class.
     */
    @Override
    protected int initView() {
        return R.layout.activity_buy_storegoods;
    }

    /**
     * Copies intent extras into fields and fires the settings and coupon requests. Their replies
     * can arrive in either order and both call setGoodData(mIntent, true), so the screen is
     * rebuilt by whichever reply comes last.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //避免底部布局被键盘顶布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvTitle.setText("确认订单");
        mIvRight.setVisibility(View.INVISIBLE);

        // Both store fields are read from the same "store" extra.
        mIntent = getIntent();
        mStore = mIntent.getParcelableExtra("store");
        mStore2 = mIntent.getParcelableExtra("store");
        storeid=mStore.getId()+"";
        mTvName.setText(mStore.getTrueName());
        mTvStoreAddress.setText(mStore.getAddress());
        distance = mStore.getDistance();
        // Integer division picks the unit. For example, 2500 gives 2500/1000 = 2 and is shown as
        // 2km, truncated. 800 gives 0, so 800m is shown.
        mTvStoreDistance.setText(String.format("距您%1$s%2$s", distance / 1000 >= 1 ? distance / 1000 : distance, distance / 1000 >= 1 ? "km" : "m"));
        mTvStoreMobile.setText(String.format("商家电话 : %1$s", mStore.getMobile()));
        mUserId = String.valueOf(mIntent.getIntExtra("id", 0));
        mMobile = mIntent.getStringExtra("mobile");
        mPost = mIntent.getDoubleExtra("post", 0);

        getBaseInfo(storeid+"");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        // The coupon query needs the goods total, which getOrderUserCoupon recomputes from the
        // intent list itself.
        getOrderUserCoupon(storeid,mUserId);
    }

    /**
     * Rebuilds the delivery section, goods list, subtotals and adapter from the intent, then
     * prices everything through setAllPrice. initData true resets to pickup and may load
     * addresses; false (coin toggle, coupon pick) keeps the current delivery or pickup choice.
     */
    private void setGoodData(Intent intent,boolean initData) {
        //初始化为自取
        mBackCard = intent.getStringExtra("backCard") == null || intent.getStringExtra("backCard").equals("") ? "0" : intent.getStringExtra("backCard");//商品配送情况。0 自取 1可配送
        // b1 is true for pickup-only goods.
        boolean b1 = mBackCard.equals("0");
        // A full rebuild always starts in pickup mode.
        if(initData){
            mLlTopBg.setSelected(false);
            mLlTopBg.setBackgroundResource(R.drawable.confirm_dispatching);
        }
        if (b1) {//门店商品不支持配送
            mLlStoreInfo.setVisibility(View.VISIBLE);
            mRlAdd.setVisibility(View.GONE);
            mRlAddressInfo.setVisibility(View.GONE);

            mTvPostMoney.setText(String.format("¥ %1$s", 0));
        } else{//支持配送
            // Delivery is allowed only when distance <= userRank. For example, 3500 m against a
            // userRank of 3000 falls back to pickup with the out-of-range message.
            if(distance>userRank){
                //超出配送距离可自取
                mLlStoreInfo.setVisibility(View.VISIBLE);
                mRlAdd.setVisibility(View.GONE);
                mRlAddressInfo.setVisibility(View.GONE);

                mTvPostMoney.setText(String.format("¥ %1$s", 0));
                noSendText="超出配送距离不支持配送";
            }else {
                mTvPostMoney.setText(String.format("¥ %1$s", mPost));

                // The address list loads only on full rebuilds, so later rebuilds keep the address
                // the user picked.
                if(initData){
                    getAddressList(mUserId);
                }
            }
        }

        mGoodsInfoList = intent.getParcelableArrayListExtra("list");

        // Type-3 items are kept only when they are the sole item; otherwise their count is zeroed
        // so the loop below drops them. For example, [type 1 x2, type 3 x1] leaves just the type 1
        // item.
        if (!(mGoodsInfoList.size() == 1 && mGoodsInfoList.get(0).getTypeid() == 3)) {
            for (int j = 0; j < mGoodsInfoList.size(); j++) {
                if (mGoodsInfoList.get(j).getTypeid() == 3) {
                    mGoodsInfoList.get(j).setCount(0);
                }
            }
        }

        mBuffer = new StringBuffer();

        ShopGoodsInfo ginfo=null;

        // Accumulators are reset because this method runs several times for one screen.
        mTotal=0;
        mCouponTotal = 0;
        mTotalIntegral = 0;
        //过滤数量为0的商品
        for (int i = mGoodsInfoList.size() - 1; i >= 0; i--) {
            // Walking backwards lets remove(i) drop items without skipping any. ginfo ends as the
            // original element at index 0, which the type-3 check below reads.
            ginfo = mGoodsInfoList.get(i);
            if (ginfo.getCount() == 0) {
                mGoodsInfoList.remove(i);
            } else {
                mCouponTotal += ginfo.getCount() * ginfo.getCommission();

                // Per-line money and coin totals are stored on each item for the adapter to show.
                ginfo.setGoodsTotlaMoney(ginfo.getVipprice() * ginfo.getCount());
                ginfo.setTotlaIntegralPrice(ginfo.getIntegralPrice() * ginfo.getCount());
                mTotal += ginfo.getGoodsTotlaMoney();
                // The running total is rounded half-up to cents after each item. For example, 0.1
                // + 0.2 becomes 0.3 instead of 0.30000000000000004.
                BigDecimal bigDecimal = new BigDecimal(mTotal);
                mTotal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                mTotalIntegral += ginfo.getTotlaIntegralPrice();
            }
        }
        // The delivery fee is passed only while delivery is selected.
        setAllPrice(mLlTopBg.isSelected()?mPost:0);
        try {
            //如果是体验商品
            if (ginfo.getTypeid()==3 && ginfo.getCount()>0) {
                // For a type-3 item the total becomes 0.01, and the coin figure becomes its vip
                // price cast to int, so 9.9 becomes 9.
                mTotal = 0.01;
                ginfo.setGoodsTotlaMoney(0.01);
                mCouponTotal = (int) ginfo.getVipprice();
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#AF31AF"));
                mTvCoupon.setText("-" + mCouponTotal);
                BuyGoodsAdapter adapter = new BuyGoodsAdapter(R.layout.item_buy_goodsinfo, mGoodsInfoList, this);
                mRvGoods.setLayoutManager(new LinearLayoutManager(this));
                mRvGoods.setAdapter(adapter);
            }
            else {
                // Both branches bind a new adapter over the filtered list.
                BuyGoodsAdapter adapter = new BuyGoodsAdapter(R.layout.item_buy_goodsinfo, mGoodsInfoList, this);
                mRvGoods.setLayoutManager(new LinearLayoutManager(this));
                mRvGoods.setAdapter(adapter);
            }
        }catch (Exception e){
        }
        if (mTotal==0.09999999999999999){
            mTotal=0.1;
        }
    }

    /**
     * Shows the service charge, coupon or coin text and subtotal for the current mode, and
     * computes payTotalMoney, with a as the delivery fee to add (0 for pickup). It re-reads
     * backCard from the intent, so pickup-only goods never add a fee even when a is non-zero.
     */
    private void setAllPrice(double a) {
        mBackCard = mIntent.getStringExtra("backCard") == null || mIntent.getStringExtra("backCard").equals("") ? "0" : mIntent.getStringExtra("backCard");//商品配送情况。0 自取 1可配送
        boolean b1 = mBackCard.equals("0");

        mColorSpan = new ForegroundColorSpan(Color.parseColor("#AF31AF"));

        mTvPostMoney.setText(String.format("¥ %1$s", a));

        payTotalMoney = 0.0;
        // Coin mode: goods are paid in coins and only a 0.1 service charge, plus the fee for
        // deliverable goods, is paid in money. For example, a = 3 gives 3.1.
        if (mTvUsedIntegral.isSelected()) {
            mTvServiceCharge.setText("￥0.1");

            // A zero coin total is shown as "0" with no minus sign.
            mTvCoupon.setText((mTotalIntegral == 0 ? "" : "-") + mTotalIntegral);

            mTvTotal.setText(String.format("%1$s潮币", StringUtil.doubleToAccuracy(mTotalIntegral)));

            payTotalMoney= b1?0.1:0.1+a;

            BigDecimal bigDecimal = new BigDecimal(payTotalMoney);
            payTotalMoney = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

            SpannableString total = new SpannableString(String.format("合计 ¥ %1$s", payTotalMoney));
            // The span starts at index 2, after the two-character label, so only the amount is
            // coloured.
            total.setSpan(mColorSpan, 2, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTotal1.setText(total);
        } else {
            mTvServiceCharge.setText("￥0");
            // Once a coupon is chosen, the coin reward is shown as 0 instead of mCouponTotal.
            if(selectCouponPrice>0){
                mTvCoupon.setText(String.format("+ %1$s", 0));
            }else {
                mTvCoupon.setText(String.format("+ %1$s", mCouponTotal));
            }

            mTvTotal.setText(String.format("¥ %1$s", StringUtil.doubleToAccuracy(mTotal)));

            // Money mode example for deliverable goods: mTotal 25.5, a 3 and a coupon of 5 give
            // 25.5 + 3 - 5 = 23.5.
            payTotalMoney = b1?mTotal:mTotal + a;

            payTotalMoney=payTotalMoney-selectCouponPrice;
            BigDecimal bigDecimal = new BigDecimal(payTotalMoney);
            payTotalMoney = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            SpannableString total = new SpannableString(String.format("合计 ¥ %1$s", payTotalMoney));
            total.setSpan(mColorSpan, 2, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTotal1.setText(total);
        }

        // The coupon row shows the chosen amount, a prompt, or a "none available" note; coin mode
        // always shows the note.
        if(!mTvUsedIntegral.isSelected() && hasUseCoupon()){
            if(selectCouponPrice>0){
                tvCouponPrice.setVisibility(View.VISIBLE);
                tvCouponPrice.setText(String.format("-￥%1$s",selectCouponPrice));
                tvCouponNo.setVisibility(View.GONE);
            }else {
                tvCouponPrice.setVisibility(View.GONE);
                tvCouponNo.setVisibility(View.VISIBLE);
                tvCouponNo.setText("请选择优惠券");
            }
        }else {
            tvCouponPrice.setVisibility(View.GONE);
            tvCouponNo.setVisibility(View.VISIBLE);
            tvCouponNo.setText("暂无可用优惠券");
        }
    }


    /**
     * True when at least one usable coupon came back; unusable ones don't count.
     */
    private boolean hasUseCoupon(){
        return  mUsableCoupon.size() > 0;
    }

    /**
     * Receives MessageEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Dispatches every bound click by view id. The address views open AddressManageActivity with
     * request code 1, and onActivityResult handles the reply.
     */
    @Nullable
    @OnClick({R.id.iv_activity_search_left, R.id.tv_buy_store_map, R.id.tv_buy_address, R.id.rl_buy_store_mobile, R.id.tv_used_integral, R.id.tv_buy_post,
            R.id.tv_buy_submit, R.id.tv_buy_self, R.id.iv_buy_change, R.id.rl_buy_add, R.id.ll_buy_address_info, R.id.rl_coupon})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.iv_activity_search_left:
                finish();
                break;
            //地图导航
            case R.id.tv_buy_store_map:
                // Only installed map apps are offered; with none installed, a toast is shown
                // instead.
                ArrayList<String> strings = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                if(strings.size()>0){
                    showMapDialog(strings.toArray(new String[strings.size()]), mStore.getLng(), mStore.getLat(),mTvName.getText().toString());
                }else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
            //电话
            case R.id.rl_buy_store_mobile:
                callPhone(mTvStoreMobile.getText().toString());
                break;

            case R.id.iv_buy_change:
            case R.id.tv_buy_address:
            case R.id.ll_buy_address_info:
            case R.id.rl_buy_add:
                // The address screen gets order true and goType 2.
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("order",true);
                intent.putExtra("goType",2);
                startActivityForResult(intent,1);
                break;

            //使用潮币
            case R.id.tv_used_integral:
                // Toggles coin mode, pushes the new payType to the items of the current adapter,
                // then rebuilds totals without resetting the delivery choice.
                mTvUsedIntegral.setSelected(!mTvUsedIntegral.isSelected());
                refreshGoodsList();
                setGoodData(mIntent,false);
                break;

            //配送
            case R.id.tv_buy_post:
                //判断是否是新用户专享
                if(getIntent().getBooleanExtra("isnew", false)){
                    // New-user goods are pickup only, and this is checked before anything else.
                    new TipDialog(this, "新人专享商品不支持配送").show();
                    return;
                }

                // Delivery switches on only for deliverable goods within userRank. Either the
                // add-address row or the address info is shown, depending on whether mAddress is
                // set.
                if (mBackCard.equals("1")) {//门店商品支持配送
                    if(distance>userRank){
                        new TipDialog(this, "超出配送范围").show();
                    }else {
                        mLlTopBg.setSelected(true);
                        mLlTopBg.setBackgroundResource(R.drawable.confirm_fetch);

                        mLlStoreInfo.setVisibility(View.GONE);
                        mRlAdd.setVisibility(mAddress == null ? View.VISIBLE : View.GONE);
                        mRlAddressInfo.setVisibility(mAddress == null ? View.GONE : View.VISIBLE);

                        mTvPostMoney.setText(String.format("¥ %1$s", mPost));
                        setAllPrice(mPost);
                    }
                } else {//门店商品不支持配送
                    // For pickup-only goods the message depends on the type of the first item and
                    // on the distance.
                    if(mGoodsInfoList.get(0).getTypeid() == 3){
                        new TipDialog(this, "本商品不支持商家配送").show();
                    }else {
                        if(distance>userRank){
                            noSendText="超出配送距离不支持配送";
                        }else {
                            noSendText="您的订单未到达起送标准";
                        }
                        new TipDialog(this, noSendText).show();
                    }
                }
                issub = false;

                break;

            //自取
            case R.id.tv_buy_self:
                Log.e("点击测试2",!mLlTopBg.isSelected()+"");
                // Switching back to pickup is possible only for deliverable goods; pickup-only
                // goods are always in pickup.
                if (mBackCard.equals("1")) {//门店商品支持配送时可切换为自取
                    mLlTopBg.setSelected(false);
                    mLlTopBg.setBackgroundResource(R.drawable.confirm_dispatching);

                    mLlStoreInfo.setVisibility(View.VISIBLE);
                    mRlAdd.setVisibility(View.GONE);
                    mRlAddressInfo.setVisibility(View.GONE);
                    mTvPostMoney.setText(String.format("¥ %1$s", 0));
                    issub = false;
                    setAllPrice(0);
                }

                break;

            //结算
            case R.id.tv_buy_submit:
                //添加订单
                getRSAKey();
                break;
            case R.id.submoney:
                if (issub) {
                    issub = false;
                    subm = 0;
                    SpannableString total = new SpannableString(String.format("合计 ¥ %1$s", !mLlTopBg.isSelected() ? StringUtil.doubleToAccuracy(mTotal) : StringUtil.doubleToAccuracy(mTotal + mPost)));
                    total.setSpan(mColorSpan, 2, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTotal1.setText(total);
                    mTvCoupon.setText(String.format("+ %1$s", mCouponTotal));


                } else {
                    issub = true;
                    subm = (int) (mTotal / 10);

                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    if (userInfo.getIntegral() > subm) {
                        SpannableString total = new SpannableString(String.format("合计 ¥ %1$s", !mLlTopBg.isSelected() ? StringUtil.doubleToAccuracy(mTotal - subm) : StringUtil.doubleToAccuracy(mTotal + mPost - subm)));
                        total.setSpan(mColorSpan, 2, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTotal1.setText(total);
                        mTvCoupon.setText("-" + subm);
                    } else {
                        SpannableString total = new SpannableString(String.format("合计 ¥ %1$s", !mLlTopBg.isSelected() ? mTotal - userInfo.getIntegral() : mTotal + mPost - userInfo.getIntegral()));
                        total.setSpan(mColorSpan, 2, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTotal1.setText(total);
                        mTvCoupon.setText("-" + userInfo.getIntegral());
                    }
                }
                break;
            // Opens the picker only outside coin mode and when either list is non-empty.
            case R.id.rl_coupon:
                if((mUsableCoupon.size()>0 || mUnUsableCoupon.size()>0) && !mTvUsedIntegral.isSelected()){
                    showSelectCouponDialog();
                }
                break;


        }

    }

    /**
     * Shows the picker with both lists and no preselection (-1). On a choice it marks just that
     * usable coupon, stores its id and price, then rebuilds totals; position -1 clears the id.
     */
    private void showSelectCouponDialog() {
        mStoreUseCouponDialog=new StoreUseCouponDialog();
        mStoreUseCouponDialog.setDialogData(mUsableCoupon,mUnUsableCoupon,-1);
        mStoreUseCouponDialog.showNow(getSupportFragmentManager(),"tag");
        mStoreUseCouponDialog.setOnSelectCouponListener(new StoreUseCouponDialog.OnSelectCouponListener() {
            @Override
            public void OnSelectCoupon(int position,double price) {
                // Clearing every flag first keeps at most one coupon marked.
                if(mUsableCoupon!=null&&mUsableCoupon.size()>0){
                    for (int i = 0; i < mUsableCoupon.size(); i++) {
                        mUsableCoupon.get(i).setChoose(false);
                    }

                    if(position!=-1){
                        mUsableCoupon.get(position).setChoose(true);
                        userCouponId=mUsableCoupon.get(position).getUserCouponId();
                    }else {
                        userCouponId="";
                    }

                }
                // The price is stored even when the usable list is empty.
                selectCouponPrice=price;

                // false keeps delivery mode and the loaded address.
                setGoodData(mIntent,false);
            }
        });
    }

    //刷新列表商品价格
    private void refreshGoodsList() {
        // Writes payType 1 in coin mode (0 otherwise) to each item of the adapter now attached,
        // then redraws it; without an adapter nothing happens.
        final BuyGoodsAdapter adapter = (BuyGoodsAdapter) mRvGoods.getAdapter();
        if (adapter != null && adapter.getData() != null){
            int payType = mTvUsedIntegral.isSelected() ? 1 : 0;
            for (ShopGoodsInfo info : adapter.getData()) {
                info.setPayType(payType);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //展示弹窗
    private void showWarningDialog2(int hasAddress) {
        // The right button opens AddressManageActivity with request code 1, so the chosen address
        // comes back through onActivityResult; the left button only dismisses.
        WarningDialog mWarningDialog = new WarningDialog(this, hasAddress);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                //跳转界面
                mWarningDialog.dismiss();
                Intent intent = new Intent(BuyStoreGoodsActivity.this, AddressManageActivity.class);
                intent.putExtra("order",true);
                startActivityForResult(intent,1);
            }
        });
    }


    //打电话
    private void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 检查手机上是否安装了指定包名的应用
     *
     * @param bdPackageName 百度地图的包名
     * @param gdPackageName 高德地图包名
     */
    public ArrayList<String> isAvilible(String bdPackageName, String gdPackageName) {
        // Adds one display label for each of the two packages found among installed packages, in
        // the package manager's order; the list holds at most two entries because package names
        // are unique.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        ArrayList<String> lists = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                if (packageInfo.packageName.equals(bdPackageName)) {
                    lists.add("百度地图");
                } else if (packageInfo.packageName.equals(gdPackageName)) {
                    lists.add("高德地图");
                }
            }
        }
        return lists;
    }

    /**
     * 跳转查看地图
     * 高德地图坐标需要转换为百度或者火星坐标才能定位到正确的位置
     *
     * @param items
     * @param lng        导航目的地经度
     * @param lat        导航目的地纬度
     * @param storeaName 导航目的地名称
     */
    private void showMapDialog(final String[] items,final double lng,final double lat, final String storeaName) {
        // The tapped label picks the target app; any label other than the first goes to the second
        // app's package.
        final ActionSheetDialog dialog = new ActionSheetDialog(this,items,null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (items[position].equals("百度地图")) {
                    // The converted array is [lng, lat], so the URI writes index 1, then index 0,
                    // to form "lat,lng".
                    double[] bd_lat_lon = gaoDeToBaidu(lng, lat);//高德转换成百度
                    Logger.d(bd_lat_lon);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + bd_lat_lon[1] + "," + bd_lat_lon[0] + "&title=" + Uri.encode(storeaName) + "&content=&traffic=on"));
                    startActivity(intent);
                } else {
                    //使用高德地图 导航
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + "ylbh" + "&poiname=" + Uri.encode(storeaName) + "&lat=" + lat + "&lon=" + lng + "&dev=0");//dev=0表示目的地已经过高德地图坐标系加密，1表示未加密
                    intent.setData(uri);
                    // Setting the package sends the intent straight to that app.
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Polar-form coordinate shift: the radius and angle of (lng, lat) get small sine and cosine
     * corrections using PI scaled by 3000/180, then fixed offsets of 0.0065 (lng) and 0.006 (lat)
     * are added. Returns [lng, lat].
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }
    /**
     * Only OK results for request 1 are handled. A returned address is shown at once; with no
     * address the selection is cleared and the list is reloaded so a default is picked again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data.getParcelableExtra("address") != null) {
                    mAddress = data.getParcelableExtra("address");
                    showAddressInfo();
                } else {
                    mAddress = null;
                    getAddressList(mUserId);
                }
            }
        }
    }


    /**
     * The view switches to address info only in delivery mode; in pickup the labels are filled but
     * stay hidden. It relies on mBuffer, which setGoodData creates.
     */
    private void showAddressInfo() {
        if (mLlTopBg.isSelected()) {
            mRlAdd.setVisibility(View.GONE);
            mRlAddressInfo.setVisibility(View.VISIBLE);
        }
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        mBuffer.append(mAddress.getTrueName()).append("  ").append(mAddress.getMobile());
        mTvContact.setText(mBuffer.toString());
        Logger.d(mAddress.getTrueName() + "_____" + mAddress.getMobile());
        // Null door info is shown as nothing rather than "null".
        mTvAddress.setText(mAddress.getAreaInfo() + "" + (mAddress.getDoorInformation() == null ? "" : mAddress.getDoorInformation()));
    }

    /**
     * 获取列表
     */
    private void getAddressList(String userId) {
        // Requests the first page of up to 50 addresses of type 2, keeps entries whose telephone
        // field is "2", picks one as mAddress, and shows it or the add-address row.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 50)
                .params("addressType",2)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试3", body.toString());
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray array = JSON.parseArray(body.getString("result"));
                            if (array != null && array.size() > 0) {
                                ArrayList<Address> mcAddress = new ArrayList<>();
                                mcAddress.clear();
                                Address address;
                                for (Object obj : array) {
                                    address = JSON.parseObject(obj.toString(), Address.class);
                                    if(address.getTelephone().equals("2")){
                                        mcAddress.add(address);
                                    }

                                }
                                // Picks the first entry with isDefault "1"; each non-default entry
                                // before it sets mAddress to the first entry, so with no default
                                // the first wins. For example, [A, B(default)] gives B and [A, B]
                                // gives A.
                                for (int i = 0; i < mcAddress.size(); i++) {
                                    if (mcAddress.get(i).getIsDefault().equals("1")) {
                                        mAddress = mcAddress.get(i);
                                        break;
                                    } else {
                                        if(mcAddress.size()>0){
                                            mAddress = mcAddress.get(0);
                                        }
                                    }
                                }
                            }
                            // When nothing matches, mAddress keeps whatever it held before.
                            if (mAddress != null) {
                                showAddressInfo();
                            } else {
                                mRlAdd.setVisibility(View.VISIBLE);
                                mRlAddressInfo.setVisibility(View.GONE);
                            }
                            if (array != null) {
                                array.clear();
                            }
                        } else {
                            // On a non-200 code the server's description is shown.
                            new TipDialog(BuyStoreGoodsActivity.this, body.getString("description")).show();
                        }
                        body.clear();
                    }
                });
    }

    //门店内获取地址列表
    private void addOrderAllAddress(String userId,String storeId) {
        // Same filtering and default choice as getAddressList, but calls a different endpoint
        // scoped by store id.
        OkGo.<JSONObject>get(UrlUtil.addOrderAllAddress())
                .tag(this)
                .params("userId",userId)
                .params("storeId",storeId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试3", body.toString());
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray array = JSON.parseArray(body.getString("result"));
                            if (array != null && array.size() > 0) {
                                ArrayList<Address> mcAddress = new ArrayList<>();
                                mcAddress.clear();
                                Address address;
                                for (Object obj : array) {
                                    address = JSON.parseObject(obj.toString(), Address.class);
                                    if(address.getTelephone().equals("2")){
                                        mcAddress.add(address);
                                    }

                                }
                                for (int i = 0; i < mcAddress.size(); i++) {
                                    if (mcAddress.get(i).getIsDefault().equals("1")) {
                                        mAddress = mcAddress.get(i);
                                        break;
                                    } else {
                                        if(mcAddress.size()>0){
                                            mAddress = mcAddress.get(0);
                                        }
                                    }
                                }
                            }
                            if (mAddress != null) {
                                showAddressInfo();
                            } else {
                                mRlAdd.setVisibility(View.VISIBLE);
                                mRlAddressInfo.setVisibility(View.GONE);
                            }
                            if (array != null) {
                                array.clear();
                            }
                        } else {
                            new TipDialog(BuyStoreGoodsActivity.this, body.getString("description")).show();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Recomputes the money total from the intent goods, dropping zero-count items and rounding
     * half-up to cents after each one. It then asks for coupons for that store, buyer and amount
     * with type 1. The reply replaces both coupon lists and triggers a full setGoodData rebuild.
     */
    private void getOrderUserCoupon(String storeId,String userId) {
        mGoodsInfoList = mIntent.getParcelableArrayListExtra("list");
        double totalMoney=0;


        for (int i = mGoodsInfoList.size() - 1; i >= 0; i--) {
            ShopGoodsInfo ginfo = mGoodsInfoList.get(i);
            if (ginfo.getCount() == 0) {
                mGoodsInfoList.remove(i);
            } else {
                // For example, 2 x 12.5 then 1 x 3.99 gives 25.0 and then 28.99.
                totalMoney+=ginfo.getVipprice() * ginfo.getCount();
                BigDecimal bigDecimal = new BigDecimal(totalMoney);
                totalMoney = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }


        OkGo.<JSONObject>get(UrlUtil.getOrderUserCoupon())
                .tag(this)
                .params("storeId",storeId)
                .params("userId",userId)
                .params("totalMoney",totalMoney)
                .params("type",1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试3", body.toString());
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mUnUsableCoupon=JSON.parseArray(body.getString("unUsableCoupon"),StoreCouponItem.class);
                            mUsableCoupon=JSON.parseArray(body.getString("usableCoupon"),StoreCouponItem.class);

                            setGoodData(mIntent,true);

                        } else {
                            new TipDialog(BuyStoreGoodsActivity.this, body.getString("description")).show();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * First step of submit: on code 200 with non-null data, it encrypts the data bytes with the
     * embedded public key, Base64-encodes them and passes the result to getAESKey. Any other reply
     * ends the chain without a message.
     */
    private void getRSAKey() {
        OkGo.<JSONObject>get(UrlUtil.getRSAKey())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试数据123", body.toString());

                        if (body.containsKey("code")) {
                            if (body.getInteger("code") == 200) {
                                if (body.containsKey("data")) {
                                    if (body.getString("data") != null) {
                                        String data = body.getString("data");

                                        try {
                                            String aaa = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";
                                            data = Base64.encode(RSAUtils.encryptByPublicKey(data.getBytes(),aaa));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        getAESKey(data);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Second step: sends the encrypted value with type "android"; the data of a 200 reply is used
     * as the AES key for the order.
     */
    private void getAESKey(String rsaKey) {
        Log.e("BuyStoreGoodsActivity", "rsaKey: "+rsaKey );
        OkGo.<JSONObject>get(UrlUtil.getAESKey())
                .tag(this)
                .params("type","android")
                .params("data",rsaKey)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        if (body.containsKey("code")) {
                            if (body.getInteger("code") == 200) {
                                if (body.containsKey("data")) {
                                    if (body.getString("data") != null) {
                                        String data = body.getString("data");
                                        encryOrderData(data);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Last step: builds the order DTO from the current screen state, serialises it with fastjson,
     * AES-encrypts it with the key and posts the Base64 form. In delivery mode with no address, it
     * shows a tip and stops before any request.
     */
    private void encryOrderData(String key) {

        ShoppingOrderPreAddDTO shoppingOrderPreAddDTO= new ShoppingOrderPreAddDTO();

        if (mLlTopBg.isSelected()){

            //配送地址
            if (mAddress == null) {
                new TipDialog(this, "请选择配送地址").show();
                return;
            }
            shoppingOrderPreAddDTO.setAddressText(mTvAddress.getText().toString());
            shoppingOrderPreAddDTO.setLngAndLat(mAddress.getLngAndLat());
        }else {
            shoppingOrderPreAddDTO.setAddressText(mStore.getAddress());
        }
        // The seller id falls back to the store id when the store has no userId.
        shoppingOrderPreAddDTO.setUserid(mStore.getUserId() == null ? String.valueOf(mStore.getId()) :mStore.getUserId());
        shoppingOrderPreAddDTO.setBuyUserId(mUserId);
        shoppingOrderPreAddDTO.setCouponmoney(0);
        shoppingOrderPreAddDTO.setCoupons(0);
        // The fee, the distribution type ("2" delivery, "1" pickup) and the address id all follow
        // mLlTopBg's selected state.
        shoppingOrderPreAddDTO.setDeliverMoney(mLlTopBg.isSelected()?mPost:0);
        shoppingOrderPreAddDTO.setDistributionType(mLlTopBg.isSelected()?"2":"1");
        shoppingOrderPreAddDTO.setGoodsList(JSON.toJSONString(mGoodsInfoList));
        shoppingOrderPreAddDTO.setIdentifying(mTvUsedIntegral.isSelected()?1:0);
        shoppingOrderPreAddDTO.setAddressId(mLlTopBg.isSelected()?(mAddress==null?0:mAddress.getId()):0);
        shoppingOrderPreAddDTO.setOrderremarks(mEtMarks.getText().toString());
        shoppingOrderPreAddDTO.setOrdersrc("0");
        shoppingOrderPreAddDTO.setPaytype("1");
        shoppingOrderPreAddDTO.setStoreImage(mStore.getPhotoUrl());
        shoppingOrderPreAddDTO.setStoreIphone(mStore.getMobile());
        shoppingOrderPreAddDTO.setStoreName(mStore.getTrueName());
        // Uses payTotalMoney as last computed by setAllPrice, so totals must be built before
        // submit.
        shoppingOrderPreAddDTO.setTotalmoney(payTotalMoney);
        shoppingOrderPreAddDTO.setIsCoupons(0);
        shoppingOrderPreAddDTO.setUserCouponId(userCouponId);
        String shoppingOrderPreAddDTO1=JSON.toJSONString(shoppingOrderPreAddDTO);
        Log.e("BuyStoreGoodsActivity", "shoppingOrderPreAddDTO: "+shoppingOrderPreAddDTO1 );

        try {
            // An encryption exception is caught and printed, and nothing is posted.
            String encryOrderData = Base64.encode(AesEncryptUtils.aesEncryptToBytes(shoppingOrderPreAddDTO1,key));
            addOrderInfo(encryOrderData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加订单信息到服务器
    private void addOrderInfo(String encryString) {
        org.json.JSONObject jsonObject=new org.json.JSONObject();
        try {
            jsonObject.put("",encryString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both events are posted before the request, whatever its outcome.
        EventBusUtil.post(new MessageEvent<Integer>(1321017));
        EventBusUtil.post(new MessageEvent<Integer>(1319737));


        OkGo.<JSONObject>post(UrlUtil.getaddOrderInfoTwoURL())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));

                            Bundle bundle = new Bundle();
                            bundle.putString("sn", body.getString("orderno"));
                            bundle.putBoolean("type", false);
                            bundle.putBoolean("formGoods", true);
                            bundle.putInt("goodsType", 2);
                            bundle.putInt("storeType", 1);
                            bundle.putDouble("amount", body.getDouble("totalmoney"));
                            bundle.putBoolean("isCloseLastActivity", true);
                            bundle.putSerializable("closeActivity", BuyStoreGoodsActivity.class);

                            //未使用优惠券时,把赠送的潮币数量传到RechargeActivity
                            String str=mTvCoupon.getText().toString().trim();
                            // The coin reward is passed on only when the coupon text is a "+"
                            // reward and no coupon was chosen. For example, "+ 12" becomes " 12".
                            if(str.indexOf("+")!=-1 && selectCouponPrice<=0){
                                bundle.putString("sendIntegral",str.replace("+",""));
                            }


                            startActivity(RechargeActivity.class, bundle);
                        }else {
                            // Failures show the server's message field, while the other calls here
                            // show description.
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }


    //获取门店的基本设置
    private void getBaseInfo(String storeId) {
        // Loads the store's delivery settings, setting noSendText, mPost and userRank from
        // deliveryType, distributionType, deliveryFee and userRank. It then rebuilds with
        // setGoodData(mIntent, true), also when the code isn't 200.
        Log.e("测试id",storeId+"");
        OkGo.<JSONObject>get(UrlUtil.getBasicsSettingsInfoByUserId())
                .tag(this)
                .params("userId", storeId)
                .execute(new JsonObjectCallback(BuyStoreGoodsActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObj = response.body();
                        Logger.d(responseObj);
                        Log.e("用户数据",responseObj.toString());
                        if (responseObj.containsKey("code") && responseObj.getInteger("code") == 200) {//最好先判断是否存在该Key
                            responseObj = JSON.parseObject(responseObj.getString("data"));
                            // deliveryType 0, or distributionType "0", gives the pickup-only
                            // message.
                            if(responseObj.getInteger("deliveryType")==0){
                                noSendText="本商品暂时只支持到店自取";
                            }else {
                                if(responseObj.getString("distributionType").equals("0")){
                                    noSendText="本商品暂时只支持到店自取";
                                }
                            }
                            // Any exception in this block is caught, values set before the failing
                            // read stay, and the rebuild below still runs.
                            try {
                                mPost = responseObj.getDouble("deliveryFee");
                                //type 配送方式：： 1 每公里 2： 固定几公里
                                if(responseObj.getString("distributionType").equals("1")){
                                    //1：配送距离：每公里  userRank的值配送方式为1 时存储的是公里数的值,故应该有这计算
                                    userRank=Integer.valueOf(responseObj.getString("userRank"))*1000;
                                }else if(responseObj.getString("distributionType").equals("2")){
                                    //2：配送费固定，则距离是5公里
                                    userRank=5000;
                                    // Type 2 replaces the fee from the response with 2.
                                    mPost=2;
                                }else{
                                    //0：表示商家不提供配送服务
                                    userRank=2000;
                                    // Any other type keeps the response fee with a 2000 m radius.
                                    mPost = responseObj.getDouble("deliveryFee");

                                }
                            } catch (Exception e) {
                            }
                            //整体数据初始化
                            setGoodData(mIntent, true);
                            responseObj.clear();

                        } else {
                            setGoodData(mIntent, true);

                        }
                    }
                });
    }



    /**
     * Shows a full-width bottom sheet from layout_addressdialog and dims this activity to 0.5
     * alpha; the dismiss listener restores 1.
     */
    public void showAddressDialog() {
        addressDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_addressdialog, null, false);
        AutoUtils.auto(view);
        ButterKnife.bind(view);
        addressDialog.setContentView(view);
        addressDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = addressDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // The width comes from the default display, so the sheet spans the screen.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        addressDialog.getWindow().setGravity(Gravity.BOTTOM);
        addressDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        backgroundAlpha(BuyStoreGoodsActivity.this, 0.5f);
        // 显示dialog
        addressDialog.show();

        addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                backgroundAlpha(BuyStoreGoodsActivity.this, 1f);
            }
        });

    }

    /**
     * Sets the window alpha and adds FLAG_DIM_BEHIND; passing 1f restores full opacity.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
