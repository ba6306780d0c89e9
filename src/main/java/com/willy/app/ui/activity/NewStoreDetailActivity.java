/*
 * Shows one store's page with a cart: a store header, a category column, a paged goods list and a
 * horizontal recommend strip, all sharing one map from goods id to chosen item. initData builds
 * the adapters, reloads that map from ACache and starts location; the first location callback,
 * whether a fix or saved coordinates, fires the four store loads once. An accepted add or remove
 * tap sets an item's number, copies it to the same goods id in the other list, puts the item in
 * the map and calls calculatedTotalPrice. EventBus messages overwrite or clear numbers, checkout
 * posts the chosen goods for settlement, and onDestroy saves the map.
 */
package com.willy.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.willy.app.R;
import com.willy.app.adapter.GoodTypeAdapter;
import com.willy.app.adapter.RecommendAdapter;
import com.willy.app.adapter.ShopGoodsAdapter;
import com.willy.app.adapter.StoreCouponLabelAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CheckGoods;
import com.willy.app.entity.CheckGoodsData;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.StroreCouponLabelBean;
import com.willy.app.entity.UserInfo;
import com.willy.app.entity.businessGoodsType;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.util.ACache;
import com.willy.app.util.AnimatorUtils;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.AutoTagLayout;
import com.willy.app.view.BlurImageView;
import com.willy.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BindEventBus marks this screen for the events handled in onEventBusCome. The
 * View.OnClickListener it implements serves the share sheet, whose buttons showShareDialog points
 * at this activity.
 */
@BindEventBus
public class NewStoreDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.dataList)
    LinearLayout dataList;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.photoUrl)
    ImageView photoUrl;
    @BindView(R.id.stringSong)
    TextView stringSong;
    @BindView(R.id.trueName)
    TextView trueName;
    @BindView(R.id.storeArea)
    TextView storeArea;
    @BindView(R.id.totalSales)
    TextView totalSales;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.catTip)
    TextView catTip;
    @BindView(R.id.backCard)
    TextView backCard;
    @BindView(R.id.ecSalt)
    TextView ecSalt;
    @BindView(R.id.storeSmartRefresh)
    SmartRefreshLayout storeSmartRefresh;
    @BindView(R.id.goodsType)
    RecyclerView goodsType;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.mainRelay)
    RelativeLayout mainRelay;
    @BindView(R.id.getGoodsImage)
    ImageView getGoodsImage;
    @BindView(R.id.allTotalPrice)
    TextView allTotalPrice;
    @BindView(R.id.sendIntegral)
    TextView sendIntegral;
    @BindView(R.id.goBuy)
    TextView goBuy;
    @BindView(R.id.payButton)
    ImageView payButton;
    @BindView(R.id.recommendList)
    RecyclerView recommendList;
    @BindView(R.id.recommendListly)
    LinearLayout recommendListly;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    @BindView(R.id.goodsTypeNamefloat)
    TextView goodsTypeNamefloat;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.atag_coupon_label)
    AutoTagLayout atagCouponLabel;
    @BindView(R.id.ll_coupon_label)
    LinearLayout llCouponLabel;


    /**
     * Coordinates from the latest location callback, or from the saved longitude and latitude
     * preferences when the fix fails; load-more and category taps send them as strings.
     */
    private double mlng;
    private double mLat;
    /**
     * Minimum order amount from the store's card field, 0 when that field is empty. Checkout paths
     * send backCard as "0" while the displayed cart total is below it.
     */
    private double mCard = 0;
    /**
     * Set to 2 only when the store's distributionType is 2, otherwise left at 0; handed to the
     * cart screen as post.
     */
    private double mPost = 0;
    private int tHeight;
    private int first = 0;
    private LinearLayoutManager rightManager;
    /**
     * Categories shown in the left column. The list is cleared and refilled in place, never
     * reassigned, and calculatedTotalPrice writes each category's chosen count into it.
     */
    private ArrayList<businessGoodsType> mBusinessGoodsTypes;
    private GoodTypeAdapter mGoodTypeAdapter;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Goods of the selected category, grown page by page as replies arrive; restartGoodsList
     * empties it when the category changes or the page reloads.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    /**
     * 1 while the cart total is above 0, else 0, as set by calculatedTotalPrice. goBuy, the cart
     * icon and the cart-open event need 1; payButton needs 0.
     */
    private int isGoods = 0;
    /**
     * Empty when no user is saved; it is part of the cache key, so a guest's cart is cached apart
     * from a signed-in user's cart for the same store.
     */
    private String mUserId = "";
    private String mStoreId = "";
    /**
     * Null until getStoreData succeeds; the checkout, map, share and details paths all read it.
     */
    private StoreInfo mNewStoreInfo;
    private RecommendAdapter mRecommendAdapter;
    private String catchRecommendGoods = "";
    private String catchGoodsInfoList = "";
    /**
     * Empty until a category is tapped; load-more sends it. init_StorePageTypeGoodsLists passes
     * the first category's id straight to its request and does not store it here.
     */
    private String mGoodsTypeId = "";
    private String GOODSLIST = "goodsLIstc";
    /**
     * One-based page index for the goods list: raised before each load-more, stepped back by
     * onPageFailed and reset to 1 by restartGoodsList.
     */
    private int start = 1;
    /**
     * Generation number of the goods list. Each page request copies it when sent, and
     * restartGoodsList raises it, so replies to an abandoned list are recognised and dropped.
     */
    private int mGoodsLoadSeq;
    /**
     * Sent as pageSize with every goods page request.
     */
    private int pageSize = 14;
    private Tencent mTencent;
    private Dialog mBottomDialog;
    /**
     * Replaced on every startLocation call and destroyed in onDestroy.
     */
    private LocationServiceUtil mLocationService;
    private ViewGroup anim_mask_layout;//动画层
    /**
     * Rows of the horizontal recommend strip; getStoreShowGoodsLists clears and refills it in
     * place.
     */
    private ArrayList<ShopGoodsInfo> mRecommendGoods;
    /**
     * 0 until the first location callback has started the store loads, then 1; checkGoodsMessage
     * sets it back to 0 to reload the page.
     */
    private int isFirst = 0;
    private IWXAPI mWxapi;
    /**
     * Disk cache holding the cart per user and store, read once in initData and written in
     * onDestroy.
     */
    private ACache mACache;

    @Override
    protected int initView() {
        return R.layout.item_new_store_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The permission request is not awaited: startLocation still runs at the end of this
        // method, and a failed fix falls back to the saved coordinates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        // The loading overlay animates until a category request's onFinish hides its layout.
        lottie_likeanim.playAnimation();
        // Registers with the WeChat API so shareToWechat can send requests; mTencent below serves
        // shareToQQ.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mBusinessGoodsTypes = new ArrayList<>();
        mGoodTypeAdapter = new GoodTypeAdapter(R.layout.item_goodstype, mBusinessGoodsTypes, this);
        goodsType.setLayoutManager(new LinearLayoutManager(this));//默认是竖直  可不写
        goodsType.setAdapter(mGoodTypeAdapter);

        //右边数据
        rightManager = new LinearLayoutManager(this);//默认是竖直  可不写
        mGoodsInfoList = new ArrayList<>();
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsInfoList, this);
        goodsList.setLayoutManager(rightManager);
        goodsList.setAdapter(mShopGoodsAdapter);

        mRecommendGoods = new ArrayList<>();
        mRecommendAdapter = new RecommendAdapter(R.layout.item_store_recommend, mRecommendGoods, this);
        // One row laid out horizontally, so the recommend strip is a single line of cards.
        recommendList.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL));
        recommendList.setAdapter(mRecommendAdapter);

        // Store id from the caller. getStoreData later replaces it with the id the server returns,
        // and checkGoodsMessage reads the extra again to reset it.
        mStoreId = getIntent().getStringExtra("storeId");

        // Pull-to-refresh stays off and only load-more is used, which is why every
        // setRefreshOrLoadmoreState call passes false.
        storeSmartRefresh.setEnableRefresh(false);

        //本地缓存的购物车商品
        mACache = ACache.get(this);
        // A missing saved user leaves mUserId empty, so the cache key is the prefix plus the store
        // id, e.g. "catcheData7" for store 7, while user 42 at the same store gives
        // "catcheData427".
        UserInfo ui = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (ui != null) {
            mUserId = ui.getId() + "";
        }

        mShopGoodsInfoHashMap = new HashMap<>();
        // Rebuilds the cart map from the cached array, one entry per goods id, a later duplicate
        // id overwriting an earlier one. These numbers are copied onto list rows as each page or
        // the strip arrives.
        if (mACache.getAsString("catcheData" + mUserId + mStoreId) != null) {
            JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData" + mUserId + mStoreId));
            for (Object o : jsonArray) {
                ShopGoodsInfo ca = JSON.parseObject(o + "", ShopGoodsInfo.class);
                mShopGoodsInfoHashMap.put(ca.getGoodsid(), ca);
            }
        }
        // Coupons are requested at once with the intent's store id, while the other store loads
        // wait for the first location callback.
        startLocation();
        getStorePageCouponList();
    }

    /**
     * 上传用户浏览的商家
     *
     * @param userId  用户id
     * @param storeId 商家id
     * @param lng     用户经度
     * @param lat     用户纬度
     */
    private void addStoreBrowse(String userId, String storeId, String lng, String lat) {
        // Records the visit; the reply is only logged. Every request here is tagged with this
        // activity, the key that OkGo's cancel-by-tag uses.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.addStoreBrowse()).tag(this);
        postRequest.params("browseUserId", userId);
        postRequest.params("storeId", storeId);
        postRequest.params("lng", lng);
        postRequest.params("lat", lat);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
            }
        });
    }

    /**
     * true ends a pull-to-refresh, false ends a load-more; successOrFailure tells the layout which
     * outcome to show.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            storeSmartRefresh.finishRefresh(successOrFailure);
        } else {
            storeSmartRefresh.finishLoadMore(successOrFailure);
        }
    }

    @Override
    protected void initEvent() {

        // start goes up before the request is sent. If that page fails, onPageFailed steps it
        // back, so a failed page 3 leaves start at 2 and the next pull asks for page 3 again.
        storeSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start++;
                getStorePageTypeGoodsLists(mlng + "", mLat + "", mStoreId, "", start, pageSize, mGoodsTypeId);
            }
        });

        // Any tap in the recommend strip, add, remove or image, first needs a saved user; without
        // one the login screen opens instead.
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo signInfo3 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (signInfo3 == null) {
                    startActivity(NewLoginActivity.class);
                } else {
                    try {
                        switch (view.getId()) {
                            case R.id.iv_item_businessdetail_add:
                                // Stock check: with 4 chosen and stock 5 the add goes through to
                                // 5; at 5 the next add would make 6 and is refused with a toast.
                                int a = mRecommendGoods.get(position).getNumber() + 1;
                                if (a > mRecommendGoods.get(position).getGoodsstock()) {
                                    Toast.makeText(NewStoreDetailActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Hands the tapped view, the cart badge and mainRelay to
                                    // AnimatorUtils for the add animation before the numbers
                                    // change.
                                    AnimatorUtils.AddToShopAnim(view, catTip, NewStoreDetailActivity.this, mainRelay);
                                    if (mRecommendGoods.size() > 0) {
                                        mRecommendGoods.get(position).setNumber(mRecommendGoods.get(position).getNumber() + 1);
                                        mRecommendAdapter.notifyDataSetChanged();
                                    }
                                    // Copies the new number onto any goods list row with the same
                                    // goods id, so both lists show the same count.
                                    for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                        if (mRecommendGoods.get(position).getGoodsid().equals(mGoodsInfoList.get(i).getGoodsid())) {
                                            mGoodsInfoList.get(i).setNumber(mRecommendGoods.get(position).getNumber());
                                        }
                                    }
                                    mShopGoodsAdapter.notifyDataSetChanged();
                                    // The map stores this strip item object itself, so later
                                    // number changes made on that object show up in the cart
                                    // totals.
                                    mShopGoodsInfoHashMap.put(mRecommendGoods.get(position).getGoodsid(), mRecommendGoods.get(position));
                                    calculatedTotalPrice();
                                }
                                break;
                            case R.id.iv_item_businessdetail_sub:
                                // Removal copies the number across the same way; the map keeps the
                                // entry even when its number reaches 0, and the totals simply add
                                // nothing for it.
                                mRecommendGoods.get(position).setNumber(mRecommendGoods.get(position).getNumber() - 1);
                                mRecommendAdapter.notifyDataSetChanged();
                                for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                    if (mRecommendGoods.get(position).getGoodsid().equals(mGoodsInfoList.get(i).getGoodsid())) {
                                        mGoodsInfoList.get(i).setNumber(mRecommendGoods.get(position).getNumber());
                                    }
                                }
                                mShopGoodsAdapter.notifyDataSetChanged();
                                mShopGoodsInfoHashMap.put(mRecommendGoods.get(position).getGoodsid(), mRecommendGoods.get(position));
                                calculatedTotalPrice();
                                break;

                        }

                        // Opens the goods detail page with the current cart count and amount. When
                        // the amount reads 0.00 the count is sent as 0, because
                        // calculatedTotalPrice hides the badge without resetting its text, so the
                        // badge may still hold an old count.
                        if (view.getId() == R.id.goodsImage) {
                            //获取商品详情
                            String allTotalPrices = NewStoreDetailActivity.this.allTotalPrice.getText().toString().trim().replace("￥", "");
                            String catTips = NewStoreDetailActivity.this.catTip.getText().toString().trim();
                            if (allTotalPrices.equals("0.00")) {
                                catTips = "0";
                            }
                            startActivity(new Intent(NewStoreDetailActivity.this, WeexWebAllUseActivity.class)
                                    .putExtra("title", mRecommendGoods.get(position).getGoodsname())
                                    .putExtra("url", UrlUtil.getBasicUrl4() + "community/goods_deatails.html?goodsId=" + mRecommendGoods.get(position).getGoodsid() + "&storeId=" + mStoreId + "&lat=" + "000" + "&lng=" + "000" + "&carAmount=" + catTips + "&payMoney=" + allTotalPrices));

                        }

                    } catch (Exception e) {
                    }
                }
            }
        });

        // Same login, stock and mirroring rules as the strip, copied the other way; here the row
        // is updated before the animation runs.
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo signInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (signInfo2 == null) {
                    startActivity(NewLoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_item_businessdetail_add:
                            int a = mGoodsInfoList.get(position).getNumber() + 1;
                            if (a > mGoodsInfoList.get(position).getGoodsstock()) {
                                Toast.makeText(NewStoreDetailActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            } else {
                                mGoodsInfoList.get(position).setNumber(mGoodsInfoList.get(position).getNumber() + 1);
                                mShopGoodsAdapter.notifyDataSetChanged();
                                AnimatorUtils.AddToShopAnim(view, catTip, NewStoreDetailActivity.this, mainRelay);
                                for (int i = 0; i < mRecommendGoods.size(); i++) {
                                    if (mGoodsInfoList.get(position).getGoodsid().equals(mRecommendGoods.get(i).getGoodsid())) {
                                        mRecommendGoods.get(i).setNumber(mGoodsInfoList.get(position).getNumber());
                                    }
                                }
                                mRecommendAdapter.notifyDataSetChanged();
                                mShopGoodsInfoHashMap.put(mGoodsInfoList.get(position).getGoodsid(), mGoodsInfoList.get(position));
                                calculatedTotalPrice();
                            }
                            break;
                        case R.id.iv_item_businessdetail_sub:
                            mGoodsInfoList.get(position).setNumber(mGoodsInfoList.get(position).getNumber() - 1);
                            mShopGoodsAdapter.notifyDataSetChanged();
                            for (int i = 0; i < mRecommendGoods.size(); i++) {
                                if (mGoodsInfoList.get(position).getGoodsid().equals(mRecommendGoods.get(i).getGoodsid())) {
                                    mRecommendGoods.get(i).setNumber(mGoodsInfoList.get(position).getNumber());
                                }
                            }
                            mRecommendAdapter.notifyDataSetChanged();
                            mShopGoodsInfoHashMap.put(mGoodsInfoList.get(position).getGoodsid(), mGoodsInfoList.get(position));
                            calculatedTotalPrice();
                            break;

                    }

                    // Buy-now for one item: the row's own object gets selector count and count 1
                    // and is sent alone, with the store's ecSalt as post and isnew set.
                    if (view.getId() == R.id.gotoreforder) {
                        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
                        list.clear();
                        //点击事件
                        final ShopGoodsInfo b = mGoodsInfoList.get(position);
                        b.setSelectorCount(1);
                        b.setCount(1);
                        double vipprice = b.getVipprice();
                        double marketprice = b.getMarketprice();

                        int allSelector = 1;

                        list.add(b);

                        if (allSelector == 0) {
                            new TipDialog(NewStoreDetailActivity.this, "还未选购商品!").show();
                        } else {

                            String i = PreferencesUtil.getString("u", true);
                            if (i != null && !i.isEmpty()) {
                                final UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                                Intent intent = new Intent(NewStoreDetailActivity.this, BuyStoreGoodsActivity.class);
                                intent.putExtra("list", list);
                                intent.putExtra("store", mNewStoreInfo);
                                intent.putExtra("id", userInfo.getId());
                                intent.putExtra("mobile", i);
                                intent.putExtra("isnew", true);
                                intent.putExtra("post", mNewStoreInfo.getEcSalt());
                                // The displayed total, e.g. "￥12.50" read as 12.50, is compared
                                // with the minimum order: with mCard 20 this sends backCard "0",
                                // and at 20 or more the store's own backCard is sent.
                                if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("￥", "")) < mCard) {
                                    intent.putExtra("backCard", "0");
                                } else {
                                    intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                                }
                                startActivity(intent);
                                list.clear();
                            } else {
                                NewStoreDetailActivity.this.startActivity(new Intent(NewStoreDetailActivity.this, NewLoginActivity.class));
                            }
                        }
                    }

                    // Redeem path: one item with count 1 and post 0; it needs a saved user, else
                    // the login screen opens.
                    if (view.getId() == R.id.gotoyesorder) {
                        String i = PreferencesUtil.getString("u", true);
                        if (i != null && !i.isEmpty()) {
                            final UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                            Intent intent = new Intent(NewStoreDetailActivity.this, BuyStoreGoodsActivity.class);
                            ArrayList<ShopGoodsInfo> list2 = new ArrayList<>();
                            list2.clear();
                            ShopGoodsInfo shopGoodsInfo = mGoodsInfoList.get(position);
                            shopGoodsInfo.setCount(1);
                            list2.add(shopGoodsInfo);
                            Log.e("擦", list2.size() + "");
                            intent.putExtra("list", list2);
                            intent.putExtra("store", mNewStoreInfo);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", i);
                            intent.putExtra("post", 0);
                            if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("￥", "")) < mCard) {
                                intent.putExtra("backCard", "0");
                            } else {
                                intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                            }
                            Log.e("list", list2.toString());
                            Log.e("store", mNewStoreInfo.toString());
                            Log.e("id", userInfo.getId() + "");
                            Log.e("mobile", i);
                            Log.e("post", mNewStoreInfo.getEcSalt() + "");
                            Log.e("backCard", "0");

                            // The user's integral, read from the saved user JSON, must cover the
                            // item's vip price cut to an int: a price of 99.9 becomes 99, so an
                            // integral of 99 is enough.
                            if (userInfo.getIntegral() < (int) list2.get(0).getVipprice()) {
                                Toast.makeText(NewStoreDetailActivity.this, "潮币不足", Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            NewStoreDetailActivity.this.startActivity(new Intent(NewStoreDetailActivity.this, NewLoginActivity.class));
                        }
                    }
                    // Tapping the row's image, name, sales or price opens the detail page, passing
                    // the cart count and amount as the strip's image tap does.
                    if (view.getId() == R.id.iv_item_businessdetail_icon
                            || view.getId() == R.id.tv_item_businessdetail_name
                            || view.getId() == R.id.tv_item_businessdetail_sales
                            || view.getId() == R.id.tv_item_businessdetail_price) {
                        //获取商品详情
                        String allTotalPrices = NewStoreDetailActivity.this.allTotalPrice.getText().toString().trim().replace("￥", "");
                        String catTips = NewStoreDetailActivity.this.catTip.getText().toString().trim();
                        if (allTotalPrices.equals("0.00")) {
                            catTips = "0";
                        }
                        startActivity(new Intent(NewStoreDetailActivity.this, WeexWebAllUseActivity.class)
                                .putExtra("title", mGoodsInfoList.get(position).getGoodsname())
                                .putExtra("url", UrlUtil.getBasicUrl4() + "community/goods_deatails.html?goodsId=" + mGoodsInfoList.get(position).getGoodsid() + "&storeId=" + mStoreId + "&lat=" + "000" + "&lng=" + "000" + "&carAmount=" + catTips + "&payMoney=" + allTotalPrices));
                    }
                }
            }
        });

        // Only the tapped category stays chosen. The goods list is reset before the new id is
        // stored, so the request below copies the new sequence number and asks for page 1.
        mGoodTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (businessGoodsType j : mBusinessGoodsTypes) {
                    j.setChoose(false);
                }
                mBusinessGoodsTypes.get(position).setChoose(true);
                mGoodTypeAdapter.notifyDataSetChanged();

                restartGoodsList();

                mGoodsTypeId = mBusinessGoodsTypes.get(position).getId();
                getStorePageTypeGoodsLists(mlng + "", mLat + "", mStoreId, "", start, pageSize, mGoodsTypeId);
            }
        });

        //滑动渐变监听
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // percent runs from 0 with the bar fully open to 1 fully collapsed: an offset of
                // -150 in a scroll range of 300 gives 0.5.
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();

                //toolbar透明度渐变
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));

                ImageView backImage = (ImageView) findViewById(R.id.backimage);
                ImageView navSearch1 = (ImageView) findViewById(R.id.navSearch);
                ImageView navShare1 = (ImageView) findViewById(R.id.navShare);
                ImageView navSearch2 = (ImageView) findViewById(R.id.navSearch2);

                LinearLayout scrollSearch = (LinearLayout) findViewById(R.id.scrollSearch);
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // The search box widens with the collapse up to 70% of the screen width: on a
                // 1080-pixel screen at 0.5 that is 378 pixels.
                int widthPixels = outMetrics.widthPixels;
                int heightPixels = outMetrics.heightPixels;
                //设置大小
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollSearch.getLayoutParams();
                // AppBarLayout reports the offset on every layout; setting unchanged params would
                // request the next layout, and so on without end.
                if (params.width != (int) (widthPixels * percent * 0.7)) {
                    params.width = (int) (widthPixels * percent * 0.7);
                    scrollSearch.setLayoutParams(params);
                }
                scrollSearch.setAlpha(percent);


                // Any collapse at all swaps the first search icon for the second one.
                if (percent > 0.0f) {
                    navSearch1.setVisibility(View.GONE);
                    navSearch2.setVisibility(View.VISIBLE);
                } else {
                    navSearch1.setVisibility(View.VISIBLE);
                    navSearch2.setVisibility(View.GONE);
                }

                // Past 0.8 the back and share icons switch to the variants with 5dp padding; at
                // 0.8 or below the other icons show with no padding.
                if (percent == 1 || percent > 0.8) {
                    int p = DensityUtils.dip2px(NewStoreDetailActivity.this, 5);
                    backImage.setImageResource(R.mipmap.nav_icon_left2);
                    backImage.setPadding(p, p, p, p);
                    navShare1.setImageResource(R.mipmap.icon_share1);
                    navShare1.setPadding(p, p, p, p);
                } else {
                    backImage.setImageResource(R.drawable.nav_icon_left3);
                    backImage.setPadding(0, 0, 0, 0);
                    navShare1.setImageResource(R.drawable.icon_share4);
                    navShare1.setPadding(0, 0, 0, 0);
                }
            }
        });

        // Any coupon tag, whatever its position, opens the same coupon screen for this store.
        atagCouponLabel.setOnItemClickListener(new AutoTagLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                startActivity(new Intent(NewStoreDetailActivity.this, StoreCouponActivity.class).putExtra("storeId", mStoreId));
            }
        });
    }

    /**
     * Loads one page of a category's goods and appends it to the list. The sequence number is
     * copied when the request is made, not when it returns.
     */
    private void getStorePageTypeGoodsLists(String lng, String lat, String storeId, String goodsName, int start, int pageSize, String goodsTypeId) {
        final int seq = mGoodsLoadSeq;
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStorePageTypeGoodsLists()).tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("start", start);
        getRequest.params("pageSize", pageSize);
        getRequest.params("goodsTypeId", goodsTypeId);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // a reply for a category left meanwhile is dropped
                if (seq != mGoodsLoadSeq) {
                    return;
                }
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // The load-more spinner is ended as a success before the data is read.
                    setRefreshOrLoadmoreState(false, true);
                    body = JSON.parseObject(body.getString("data"));

                    // Any old footer goes first, so at most one end-of-list footer exists. When
                    // nextPage is false the footer is added and load-more stays off until
                    // restartGoodsList turns it back on.
                    mShopGoodsAdapter.removeAllFooterView();
                    if (!body.getBoolean("nextPage")) {
                        View view = LayoutInflater.from(NewStoreDetailActivity.this).inflate(R.layout.layout_footer, null);
                        mShopGoodsAdapter.addFooterView(view);
                        storeSmartRefresh.setEnableLoadMore(false);
                    }
                    JSONArray result = JSONArray.parseArray(body.getString("result"));
                    for (Object o : result) {
                        ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                        // A new row takes its number from the cart map when its goods id is
                        // already there, so earlier or cached picks reappear.
                        if (mShopGoodsInfoHashMap.get(m.getGoodsid()) != null) {
                            m.setNumber(mShopGoodsInfoHashMap.get(m.getGoodsid()).getNumber());
                        }
                        mGoodsInfoList.add(m);
                    }

                    // The floating header shows the category name of the first row of the whole
                    // list, not of the new page.
                    if (result.size() > 0)
                        goodsTypeNamefloat.setText(mGoodsInfoList.get(0).getGoodsTypeName());
                    mShopGoodsAdapter.notifyDataSetChanged();
                    // Recounting refreshes the per-category counts and the cart bar now that rows
                    // have changed.
                    calculatedTotalPrice();
                } else {
                    onPageFailed();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                onPageFailed();
            }

            /** Ends the load-more as failed and steps the page back, if it is still this one. */
            private void onPageFailed() {
                setRefreshOrLoadmoreState(false, false);
                // The bare start here is this request's page parameter, the qualified one the
                // current page. It is stepped back only while they match and exceed 1: a page-3
                // failure with start still 3 leaves 2, while after a reset to 1 nothing changes.
                if (NewStoreDetailActivity.this.start == start && start > 1) {
                    NewStoreDetailActivity.this.start--;
                }
            }
        });
    }

    /**
     * Loads the recommend strip: it replaces the strip's rows, copies numbers from the cart map
     * and shows the strip, while a parse failure hides it.
     */
    private void getStoreShowGoodsLists(String lng, String lat, String storeId, String goodsName) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreShowGoodsLists()).tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    try {
                        JSONArray data = JSON.parseArray(body.getString("data"));
                        if (data != null) {
                            if (mRecommendGoods.size() > 0) {
                                mRecommendGoods.clear();
                            }
                            for (Object o : data) {
                                ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                if (mShopGoodsInfoHashMap.get(m.getGoodsid()) != null) {
                                    m.setNumber(mShopGoodsInfoHashMap.get(m.getGoodsid()).getNumber());
                                }
                                mRecommendGoods.add(m);
                            }
                            mRecommendAdapter.notifyDataSetChanged();
                            recommendListly.setVisibility(View.VISIBLE);
                            calculatedTotalPrice();
                        }
                    } catch (Exception e) {
                        recommendListly.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Loads the store header and the fields that the checkout paths read: mNewStoreInfo, mStoreId,
     * mCard and mPost.
     */
    private void getStoreData(String lng, String lat, String storeId, String goodsName) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreData()).tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();

                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // The store object is parsed from data, and mStoreId becomes the id the server
                    // returns, which every later request uses.
                    body = JSON.parseObject(body.getString("data"));
                    mNewStoreInfo = JSON.parseObject(body.toString(), StoreInfo.class);
                    mStoreId = mNewStoreInfo.getId() + "";
                    // All header fields sit in one try, so the first field that fails to parse
                    // stops the rest without any message.
                    try {
                        stringSong.setText(mNewStoreInfo.getStoreActivity());
                        trueName.setText(body.getString("truename") == null ? "" : body.getString("truename"));
                        // backCard "0" means pickup only, so the minimum-order and fee labels are
                        // hidden.
                        if (body.getString("backCard").equals("0")) {
                            backCard.setText("仅支持到店自取");
                            card.setVisibility(View.GONE);
                            ecSalt.setVisibility(View.GONE);
                        } else {
                            backCard.setText("支持商家配送和到店自取");
                            card.setVisibility(View.VISIBLE);
                            ecSalt.setVisibility(View.VISIBLE);
                        }
                        // An empty card counts as 0 both for mCard and for its label.
                        mCard = Double.valueOf(body.getString("card").equals("") ? "0" : body.getString("card"));
                        card.setText("起送：￥" + (body.getString("card").equals("") ? "0" : body.getString("card")));
                        ecSalt.setText("配送费：￥" + (body.getString("ecSalt").equals("") ? "0" : body.getString("ecSalt")));
                        // distributionType 2 overrides the fee label with a fixed 2.00 and sets
                        // mPost to 2.
                        if (body.getInteger("distributionType") == 2) {
                            mPost = 2;
                            ecSalt.setText("配送费：￥2.00");
                        }
                        // distance is whole meters: 850 shows as 850m, and 1500 shows as 1km,
                        // since integer division drops the remainder. A value that is not a whole
                        // number throws, and the catch skips every field after it.
                        int db = Integer.valueOf(body.getString("distance"));
                        String dis = "";
                        if (db >= 1000) {
                            int d = db / 1000;
                            dis = String.format("%1$skm", d);
                        } else {
                            dis = String.format("%1$sm", db);
                        }

                        storeArea.setText(body.getString("storeArea") + "  " + dis);
                        totalSales.setText("月销" + body.getInteger("totalSales"));
                        // The same photo is loaded twice: once into the avatar view, and once as a
                        // bitmap that is blurred into the header background.
                        Glide.with(NewStoreDetailActivity.this).load("http://image.shopapp.example/consumer/" + body.getString("photoUrl")).into(photoUrl);

                        Glide.with(NewStoreDetailActivity.this).load("http://image.shopapp.example/consumer/" + body.getString("photoUrl")).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                                try {
                                    ivBg.setImageBitmap(BlurImageView.BlurImages(mBitmap));
                                } catch (Exception e) {
                                }
                            }
                        });
                    } catch (Exception e) {

                    }

                } else {
                    // A reply without code 200 shows the server's message in a dialog.
                    new TipDialog(NewStoreDetailActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fills the category column; onFinish hides the loading overlay after success and failure
     * alike.
     */
    private void getStoreGoodsTypeGoodsVO(String lng, String lat, String storeId, String goodsName) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreGoodsTypeGoodsVO()).tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    if (body.getString("data") != null) {
                        try {
                            JSONArray data = JSONArray.parseArray(body.getString("data"));
                            if (data != null) {
                                // The categories replace those shown. The first one is
                                // pre-selected.
                                mBusinessGoodsTypes.clear();
                                for (Object o : data) {
                                    mBusinessGoodsTypes.add(JSON.parseObject(o.toString(), businessGoodsType.class));
                                }
                                if (data.size() > 0) {
                                    mBusinessGoodsTypes.get(0).setChoose(true);
                                }
                                mGoodTypeAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    new TipDialog(NewStoreDetailActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    lottie_likeanim_ly.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shows the overlay and asks the category endpoint only to find the first category, then loads
     * page 1 of its goods if the list is still empty.
     */
    private void init_StorePageTypeGoodsLists(String lng, String lat, String storeId, String goodsName) {
        lottie_likeanim_ly.setVisibility(View.VISIBLE);
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreGoodsTypeGoodsVO()).tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    try {
                        JSONArray data = JSONArray.parseArray(body.getString("data"));
                        if (data != null && data.size() > 0) {
                            // The empty check stops this from appending a second first page when
                            // rows are already present.
                            if (mGoodsInfoList.size() == 0) {
                                businessGoodsType m = JSON.parseObject(data.get(0).toString(), businessGoodsType.class);
                                getStorePageTypeGoodsLists(lng, lat, storeId, goodsName, start, pageSize, m.getId());
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    new TipDialog(NewStoreDetailActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            // Both category requests hide the overlay in onFinish, so whichever finishes first
            // clears it.
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    lottie_likeanim_ly.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    private HashMap<String, ShopGoodsInfo> mShopGoodsInfoHashMap;

    /**
     * 根据color和fraction计算出对应的颜色值
     *
     * @param color    中间过程的颜色
     * @param fraction 过程分数
     * @return result
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB of color and scales its alpha by fraction, truncating: white at 0.5 gives
        // 255 × 0.5 = 127.5, so alpha 127.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Empties the goods list so that the next load starts from page 1; a reply still coming for
     * the old list is dropped.
     */
    private void restartGoodsList() {
        //是否清空之前的数据
        if (mGoodsInfoList.size() > 0) {
            // The list starts again from page 1, empty. Load-more is switched back on because
            // the previous list's last page turned it off.
            mGoodsInfoList.clear();
            mShopGoodsAdapter.notifyDataSetChanged();
        }

        if (mShopGoodsAdapter != null) {
            storeSmartRefresh.setEnableLoadMore(true);
        }

        start = 1;
        // Requests in flight hold the old number, so their onSuccess returns before reading the
        // reply; their transport errors still reach onPageFailed, which leaves start at 1 because
        // it no longer matches their page.
        mGoodsLoadSeq++;
    }

    /**
     * 定位
     **/
    public void startLocation() {
        // The previous service is destroyed before a new one is made, so a restart from
        // checkGoodsMessage does not leave two listeners running. mListener is a field
        // initializer, so it is already set when initData calls this.
        if (mLocationService != null) mLocationService.destroyLocation();
        mLocationService = new LocationServiceUtil(this);
        //注册监听
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }

    /**
     * Receives location updates. The error branch uses the saved coordinates instead, so the page
     * still loads without a fix.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {
            Log.e("执行", "执行1");
            if (null != location) {
                Log.e("执行", "执行1");
                // Error code 0 marks a usable fix, whose coordinates feed the four loads and the
                // browse record.
                if (location.getErrorCode() == 0) {
                    Log.e("执行", "执行2");
                    mlng = location.getLongitude();
                    mLat = location.getLatitude();
                    // isFirst is set after the check, so only the first callback, or the first
                    // after checkGoodsMessage resets it, starts the four loads; each callback with
                    // a saved user still posts a browse record.
                    if (isFirst == 0) {
                        getStoreShowGoodsLists(mlng + "", mLat + "", mStoreId + "", "");
                        getStoreData(mlng + "", mLat + "", mStoreId + "", "");
                        getStoreGoodsTypeGoodsVO(mlng + "", mLat + "", mStoreId + "", "");
                        init_StorePageTypeGoodsLists(mlng + "", mLat + "", mStoreId + "", "");
                    }
                    isFirst = 1;

                    UserInfo signInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    if (signInfo != null) {
                        mUserId = signInfo.getId() + "";
                        addStoreBrowse(mUserId, mStoreId, location.getLongitude() + "", location.getLatitude() + "");
                    }
                } else {
                    // Double.valueOf throws here if the saved longitude or latitude is missing or
                    // not a number.
                    mlng = Double.valueOf(PreferencesUtil.getString("longitude", true));
                    mLat = Double.valueOf(PreferencesUtil.getString("latitude", true));
                    if (isFirst == 0) {
                        getStoreShowGoodsLists(PreferencesUtil.getString("longitude", true), PreferencesUtil.getString("latitude", true) + "", mStoreId + "", "");
                        getStoreData(PreferencesUtil.getString("longitude", true), PreferencesUtil.getString("latitude", true) + "", mStoreId + "", "");
                        getStoreGoodsTypeGoodsVO(PreferencesUtil.getString("longitude", true), PreferencesUtil.getString("latitude", true) + "", mStoreId + "", "");
                        init_StorePageTypeGoodsLists(PreferencesUtil.getString("longitude", true), PreferencesUtil.getString("latitude", true) + "", mStoreId + "", "");
                    }
                    isFirst = 1;

                    //addStoreBrowse
                    UserInfo signInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    if (signInfo != null) {
                        mUserId = signInfo.getId() + "";
                        addStoreBrowse(mUserId, mStoreId, PreferencesUtil.getString("longitude", true), PreferencesUtil.getString("latitude", true));
                    }
                }
            }
        }
    };

    /**
     * Totals come only from the cart map, never from the lists: price sums number × vipprice, the
     * count sums numbers, and integral sums commission × number. Two of a 12.5 item and one of a 3
     * item give 28.00 and a count of 3.
     */
    private void calculatedTotalPrice() {
        double totalPrice = 0;
        int sumNumber = 0;
        double totalIntegral = 0;
        ArrayList<ShopGoodsInfo> tempGoods = new ArrayList<>();
        tempGoods.clear();
        for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
            ShopGoodsInfo goodsInfo = mShopGoodsInfoHashMap.get(goodsId);
            totalPrice += goodsInfo.getNumber() * goodsInfo.getVipprice();
            sumNumber += goodsInfo.getNumber();
            totalIntegral += goodsInfo.getCommission() * goodsInfo.getNumber();
            tempGoods.add(goodsInfo);
        }
//按商品类型统计已选数量
        int indexb = 0;
        for (businessGoodsType b1 : mBusinessGoodsTypes) {
            int allnumber = 0;
            for (ShopGoodsInfo b2 : tempGoods) {
                // A cart item counts toward a category when its goodsTypeName equals the
                // category's name; numbers of 0 or below are skipped.
                if (b2.getGoodsTypeName().equals(b1.getName())) {
                    if (b2.getNumber() > 0)
                        allnumber = allnumber + b2.getNumber();
                }
            }
            // indexb walks in step with the for-each, so each category gets its own count, 0 when
            // nothing matches.
            mBusinessGoodsTypes.get(indexb).setChooseNum(allnumber);
            indexb++;
        }

        mGoodTypeAdapter.notifyDataSetChanged();

        // The total is rounded to two decimals before the check, so a tiny floating remainder does
        // not count as a full cart.
        totalPrice = Double.valueOf(doubleFormat(totalPrice));
        Log.e("测试数量", totalPrice + "");
        // The cart counts as full only when its price is above 0: items priced 0 alone leave the
        // bar grey and isGoods at 0.
        if (totalPrice > (double) 0) {
            getGoodsImage.setImageResource(R.drawable.store_pic_horseman_colours);
            catTip.setVisibility(View.VISIBLE);
            catTip.setText(sumNumber + "");
            allTotalPrice.setText("￥" + doubleFormat(totalPrice));
            allTotalPrice.setTextColor(getResources().getColor(R.color.color_FFF000));
            sendIntegral.setTextColor(getResources().getColor(R.color.white));
            // The integral prints with default double formatting, so a total of 3 reads as 3.0.
            sendIntegral.setText("赠" + totalIntegral + "潮币");
            goBuy.setBackgroundResource(R.drawable.shape_cartright);
            goBuy.setTextColor(getResources().getColor(R.color.color_AF31AF));
            payButton.setImageResource(R.drawable.prohibit_paybutton_md);
            isGoods = 1;
        } else {
            getGoodsImage.setImageResource(R.drawable.store_pic_horseman_grey);
            // The badge is hidden here, but its text is left as it was.
            catTip.setVisibility(View.INVISIBLE);
            allTotalPrice.setText("￥0.00");
            allTotalPrice.setTextColor(getResources().getColor(R.color.black9));
            sendIntegral.setTextColor(getResources().getColor(R.color.black9));
            sendIntegral.setText("赠0潮币");
            goBuy.setBackgroundResource(R.drawable.shape_noarl_press);
            goBuy.setTextColor(getResources().getColor(R.color.black9));
            payButton.setImageResource(R.drawable.paybutton_md);
            isGoods = 0;
        }
    }

    @OnClick({R.id.payButton, R.id.navSearch, R.id.photoUrl, R.id.trueName,
            R.id.goBuy, R.id.getGoodsImage, R.id.backimage, R.id.navShare,
            R.id.gotoFind, R.id.storeArea, R.id.ll_coupon_label})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.storeArea:
                // isAvilible returns labels for whichever of the two map packages are installed.
                // The intent bound to com.autonavi.minimap is tried first; if starting it throws,
                // the other app's marker URI with converted coordinates is opened.
                if (isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap").size() > 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The store name is URI-encoded so spaces or symbols do not break the
                        // query.
                        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=ylbh"
                                + "&poiname=" + Uri.encode(mNewStoreInfo.getTrueName())
                                + "&lat=" + mNewStoreInfo.getLat()
                                + "&lon=" + mNewStoreInfo.getLng() + "&dev=0");
                        intent.setData(uri);
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } catch (Exception e) {
                        double[] doubles = gaoDeToBaidu(mNewStoreInfo.getLng(), mNewStoreInfo.getLat());
                        // doubles[1] then doubles[0] go into location, so the converted latitude
                        // comes before the longitude.
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("baidumap://map/marker?location=" + doubles[1] + "," + doubles[0] + "&title=" + Uri.encode(mNewStoreInfo.getTrueName()) + "&content=&traffic=on"));
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
            case R.id.ll_coupon_label:
                startActivity(new Intent(NewStoreDetailActivity.this, StoreCouponActivity.class).putExtra("storeId", mStoreId));
                break;
            case R.id.gotoFind:
            case R.id.navSearch:
                // The search screen gets the strip, the cart items with a number above 0 and the
                // store, all as JSON; the full goods list is also saved under GoodsInfoList in
                // preferences.
                ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                senddata.clear();
                for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
                    ShopGoodsInfo sp = mShopGoodsInfoHashMap.get(goodsId);
                    if (sp.getNumber() > 0)
                        senddata.add(sp);
                }
                startActivity(new Intent(NewStoreDetailActivity.this, StoreGoodsActivity.class)
                        .putExtra("storeId", mStoreId)
                        .putExtra("recommendGoods", JSON.toJSONString(mRecommendGoods))
                        .putExtra("GoodsInfoList", JSON.toJSONString(senddata))
                        .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo)));
                PreferencesUtil.putString("GoodsInfoList", JSON.toJSONString(mGoodsInfoList), true);
                break;

            case R.id.navShare:
                showShareDialog();
                break;
            case R.id.backimage:
                finish();
                break;
            case R.id.getGoodsImage:
                // The cart screen opens only while isGoods is 1; it gets the chosen items, the
                // store both as JSON and as an extra object, and mPost.
                if (isGoods == 1) {
                    ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
                    senddata2.clear();
                    for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
                        ShopGoodsInfo c = mShopGoodsInfoHashMap.get(goodsId);
                        if (c.getNumber() > 0)
                            senddata2.add(c);
                    }
                    startActivity(new Intent(NewStoreDetailActivity.this, StoreCarActivity.class)
                            .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                            .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                            .putExtra("store", mNewStoreInfo)
                            .putExtra("post", mPost));
                }
                break;
            case R.id.goBuy:
                // Builds a CheckGoodsData of store id, user id and each chosen item's id, number,
                // vip price and commission, and posts it; checkGoodsMessage acts on the reply.
                if (isGoods == 1) {
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        final UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        ArrayList<CheckGoods> mCheckGoods = new ArrayList<>();
                        for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
                            ShopGoodsInfo r = mShopGoodsInfoHashMap.get(goodsId);
                            if (r.getNumber() > 0) {
                                CheckGoods mCheckGood = new CheckGoods();
                                mCheckGood.setGoodsId(r.getGoodsid());
                                mCheckGood.setNumber(r.getNumber());
                                mCheckGood.setVipprice(r.getVipprice());
                                mCheckGood.setCommission(r.getCommission());
                                mCheckGoods.add(mCheckGood);

                            }
                        }

                        CheckGoodsData mCheckGoodsData = new CheckGoodsData();
                        mCheckGoodsData.setStoreId(mNewStoreInfo.getId() + "");
                        mCheckGoodsData.setUserId(userInfo.getId() + "");
                        mCheckGoodsData.setGoodsList(mCheckGoods);
                        Log.e("测试json", JSON.toJSONString(mCheckGoodsData));
                        checkGoodsMessage(JSON.toJSONString(mCheckGoodsData));

                    } else {
                        NewStoreDetailActivity.this.startActivity(new Intent(NewStoreDetailActivity.this, NewLoginActivity.class));
                    }
                }
                break;
            case R.id.payButton:
                // Direct payment is offered only with an empty cart; the store's id is sent unless
                // it is 0, in which case its userId is sent.
                if (isGoods == 0) {
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        startActivity(new Intent(NewStoreDetailActivity.this, PayBusinessActivity2.class).putExtra("id", mNewStoreInfo.getId() == 0 ? mNewStoreInfo.getUserId() : String.valueOf(mNewStoreInfo.getId())));
                    } else {
                        NewStoreDetailActivity.this.startActivity(new Intent(NewStoreDetailActivity.this, NewLoginActivity.class));
                    }
                }
                break;
            case R.id.photoUrl:
            case R.id.trueName:
                // The store avatar or name opens the full store details screen.
                startActivity(new Intent(NewStoreDetailActivity.this, NewStoreMoreDetailsActivity.class)
                        .putExtra("store", mNewStoreInfo));
                break;
        }
    }

    /**
     * Lets the user pick from the given map labels; the label text decides which intent is built,
     * and the dialog closes after any choice.
     */
    private void showMapDialog(final String[] stringItems, final double lng, final double lat, final String name) {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stringItems[position].equals("百度地图")) {
                    double[] doubles = gaoDeToBaidu(lng, lat);
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("baidumap://map/marker?location=" + doubles[1] + "," + doubles[0] + "&title=" + Uri.encode(name) + "&content=&traffic=on"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=ylbh"
                            + "&poiname=" + Uri.encode(name)
                            + "&lat=" + lat
                            + "&lon=" + lng + "&dev=0");
                    intent.setData(uri);
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    // 高德转百度坐标系
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Index 0 holds the converted longitude and index 1 the latitude; callers write index 1
        // first.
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
     * 检查设备上是否安装了指定包名的应用
     *
     * @param bdPackageName 百度地图包名
     * @param gdPackageName 高德地图包名
     * @return 已安装的地图名称列表
     */
    public ArrayList<String> isAvilible(String bdPackageName, String gdPackageName) {
        // 获取手机上所有安装的包
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        ArrayList<String> strings = new ArrayList<>();
        // Scans every installed package. Package names are unique, so the list holds at most the
        // two labels, in install-list order, and is empty when neither is found.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(bdPackageName)) {
                    strings.add("百度地图");
                } else if (packName.equals(gdPackageName)) {
                    strings.add("高德地图");
                }
            }
        }
        return strings;
    }

    /**
     * 保留两位小数
     */
    private String doubleFormat(double data) {
        // At least one integer digit and always two decimals: 3.1 gives "3.10", and 28 gives
        // "28.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent months) {
        // Zeroes every number in both lists, recounts, and saves both lists as JSON under keys of
        // user id, an underscore, store id and a suffix. Map entries that are the same objects as
        // list rows drop to 0 with them; entries parsed from the cache or from events keep their
        // numbers.
        if (months.getCode() == 1319737) {
            for (ShopGoodsInfo a1 : mRecommendGoods) {
                a1.setNumber(0);
            }

            for (ShopGoodsInfo a2 : mGoodsInfoList) {
                a2.setNumber(0);
            }
            mRecommendAdapter.notifyDataSetChanged();
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
            if (mUserId != null && mStoreId != null) {
                PreferencesUtil.putString(mUserId + "_" + mStoreId + "RecommendGoods", JSON.toJSONString(mRecommendGoods), true);
                PreferencesUtil.putString(mUserId + "_" + mStoreId + "GoodsInfoList", JSON.toJSONString(mGoodsInfoList), true);
            }
        }

        if (months.getCode() == 1319753) {
            Log.e("测试数据", months.getData().toString());
            // The data is a JSON array of goods. Each element becomes a new map entry, replacing
            // whatever object its goods id had, and its number is copied onto matching rows in
            // both lists.
            JSONArray returndata = JSON.parseArray(months.getData().toString());
            //mShopGoodsInfoHashMap缓存更新

            for (Object o : returndata) {
                ShopGoodsInfo r1 = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mShopGoodsInfoHashMap.put(r1.getGoodsid(), r1);
            }
            for (int i = 0; i < mRecommendGoods.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r1 = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mRecommendGoods.get(i).getGoodsid().equals(r1.getGoodsid())) {
                        mRecommendGoods.get(i).setNumber(r1.getNumber());
                    }
                }
            }

            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r1 = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mGoodsInfoList.get(i).getGoodsid().equals(r1.getGoodsid())) {
                        mGoodsInfoList.get(i).setNumber(r1.getNumber());
                    }
                }
            }
            mRecommendAdapter.notifyDataSetChanged();
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
        }

        // Same update as the event above; then, if the cart still totals above 0, the cart screen
        // opens with the chosen items.
        if (months.getCode() == 1323849) {
            Log.e("测试数据", months.getData().toString());
            JSONArray returndata = JSON.parseArray(months.getData().toString());
            //mShopGoodsInfoHashMap缓存更新

            for (Object o : returndata) {
                ShopGoodsInfo r1 = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mShopGoodsInfoHashMap.put(r1.getGoodsid(), r1);
            }
            for (int i = 0; i < mRecommendGoods.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r1 = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mRecommendGoods.get(i).getGoodsid().equals(r1.getGoodsid())) {
                        mRecommendGoods.get(i).setNumber(r1.getNumber());
                    }
                }
            }

            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r1 = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mGoodsInfoList.get(i).getGoodsid().equals(r1.getGoodsid())) {
                        mGoodsInfoList.get(i).setNumber(r1.getNumber());
                    }
                }
            }
            mRecommendAdapter.notifyDataSetChanged();
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();

            if (isGoods == 1) {
                ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
                senddata2.clear();
                for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
                    ShopGoodsInfo c = mShopGoodsInfoHashMap.get(goodsId);
                    if (c.getNumber() > 0)
                        senddata2.add(c);
                }
                startActivity(new Intent(NewStoreDetailActivity.this, StoreCarActivity.class)
                        .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                        .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                        .putExtra("store", mNewStoreInfo)
                        .putExtra("post", mPost));

            }
        }

        if (months.getCode() == 1323865) {
            // Unlike the first event, this empties the map itself, so cached entries go too,
            // before both lists are zeroed.
            mShopGoodsInfoHashMap.clear();  //清空购物车
            for (int i = 0; i < mRecommendGoods.size(); i++) {
                mRecommendGoods.get(i).setNumber(0);
            }
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                mGoodsInfoList.get(i).setNumber(0);
            }
            mRecommendAdapter.notifyDataSetChanged();
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates stop before the cart is saved.
        mLocationService.destroyLocation();

        if (mUserId != null && mStoreId != null) {
            ArrayList<ShopGoodsInfo> cacheData = new ArrayList<>();
            for (String goodsId : mShopGoodsInfoHashMap.keySet()) {
                cacheData.add(mShopGoodsInfoHashMap.get(goodsId));
            }

            Log.e("测试c", JSONArray.toJSONString(cacheData));
            // Saves every map entry, zero numbers included, under the same key initData reads; 365
            // × 24 × 60 × 60 = 31,536,000 seconds keeps it for a year.
            mACache.put("catcheData" + mUserId + mStoreId, JSONArray.toJSONString(cacheData), 365 * 24 * 60 * 60);
        }
    }

    /**
     * 获取商家详情页面的优惠卷
     */
    public void getStorePageCouponList() {
        // When initData calls this, mStoreId still holds the intent's value. The label row appears
        // only for a non-empty coupon list and hides otherwise.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStorePageCouponList()).tag(this);
        getRequest.params("storeId", mStoreId);
        getRequest.params("userId", PreferencesUtil.getString("ui", true));
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    if (body.containsKey("data")) {
                        List<StroreCouponLabelBean> commentLabelBeans = JSON.parseArray(body.getString("data"), StroreCouponLabelBean.class);
                        if (commentLabelBeans != null && commentLabelBeans.size() > 0) {
                            llCouponLabel.setVisibility(View.VISIBLE);
                            StoreCouponLabelAdapter storeCouponLabelAdapter = new StoreCouponLabelAdapter(NewStoreDetailActivity.this, commentLabelBeans);
                            atagCouponLabel.setAdapter(storeCouponLabelAdapter);
                        } else {
                            llCouponLabel.setVisibility(View.GONE);
                        }

                    } else {
                        llCouponLabel.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * Posts the selected goods for settlement; data.status decides between opening the order
     * screen and reloading the page.
     */
    private void checkGoodsMessage(String data) {
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.commoditySettlement()).tag(this);
        postRequest.params("data", data);
        postRequest.execute(new JsonObjectCallback(NewStoreDetailActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                super.onSuccess(response);
                JSONObject body = response.body();
                Log.e("测试json", body.toString());
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    // status false means the goods changed. The store id is reset from the intent
                    // and location restarts, which loads the page again.
                    if (body.getBoolean("status")) {
                        //跳转到订单页面
                        final String i = PreferencesUtil.getString("u", true);
                        final UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(NewStoreDetailActivity.this, BuyStoreGoodsActivity.class);

                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String s1 : mShopGoodsInfoHashMap.keySet()) {
                            ShopGoodsInfo c = mShopGoodsInfoHashMap.get(s1);
                            // Every map entry gets its count set to its number, zero ones
                            // included, but only those above 0 are sent.
                            c.setCount(c.getNumber());
                            if (c.getNumber() > 0) {
                                infos.add(c);
                            }
                        }
                        intent.putExtra("list", infos);
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        // The total text is read here, before calculatedTotalPrice below resets it
                        // to 0.00, so the minimum-order check sees the real amount.
                        if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("￥", "")) < mCard) {
                            intent.putExtra("backCard", "0");
                        } else {
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                        }
                        // The order screen is started before the cart is cleared, so it gets the
                        // items first, and coming back shows an empty cart.
                        startActivity(intent);
                        infos.clear();

                        mShopGoodsInfoHashMap.clear();  //清空购物车
                        for (int k = 0; k < mRecommendGoods.size(); k++) {
                            mRecommendGoods.get(k).setNumber(0);
                        }
                        for (int k = 0; k < mGoodsInfoList.size(); k++) {
                            mGoodsInfoList.get(k).setNumber(0);
                        }
                        mRecommendAdapter.notifyDataSetChanged();
                        mShopGoodsAdapter.notifyDataSetChanged();
                        calculatedTotalPrice();
                    } else {
                        Toast.makeText(NewStoreDetailActivity.this, "商品信息有变动", Toast.LENGTH_SHORT).show();
                        mStoreId = getIntent().getStringExtra("storeId");
                        isFirst = 0;
                        restartGoodsList();
                        startLocation();
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    private void showShareDialog() {
        // Builds a new bottom sheet on each call; the activity window is dimmed to 0.5 while it
        // shows and restored to 1 when it is dismissed.
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);

        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(inflate);
        mBottomDialog.setContentView(inflate);

        //设置点击监听
        inflate.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        inflate.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Set to the full screen width so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        backgroundAlpha(this, 0.5f);
        mBottomDialog.show();
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(NewStoreDetailActivity.this, 1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the whole activity window's alpha and asks for dimming behind it; an alpha of 1
        // makes it opaque again.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 1 and 2 pick a QQ chat or Qzone. The WeChat cases first load the store photo, adding the
        // image base when the path lacks "http", and share once the bitmap arrives.
        switch (v.getId()) {
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            case R.id.ll_layout_share_wechat:
                Glide.with(NewStoreDetailActivity.this)
                        .load(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shopapp.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                        shareToWechat(1, "https://m.shopapp.example/alliancestore/alliancestore_details?userId=" + mNewStoreInfo.getId() + "&shareFlag=1", mNewStoreInfo.getTrueName(), getResources().getString(R.string.share_description), mBitmap);
                    }
                });
                break;
            case R.id.ll_layout_share_space:
                Glide.with(NewStoreDetailActivity.this)
                        .load(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shopapp.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                        shareToWechat(2, "https://m.shopapp.example/alliancestore/alliancestore_details?userId=" + mNewStoreInfo.getId() + "&shareFlag=1", mNewStoreInfo.getTrueName(), getResources().getString(R.string.share_description), mBitmap);
                    }
                });
                break;
            case R.id.tv_layout_share_share:
                if (mBottomDialog != null && mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
                break;
        }

        // The sheet closes right after any of the four share targets is tapped, without waiting
        // for the image loads above.
        if (id == R.id.ll_layout_share_qq
                || id == R.id.ll_layout_share_zone
                || id == R.id.ll_layout_share_wechat
                || id == R.id.ll_layout_share_space) {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
        }
    }

    private void shareToWechat(int shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        // Without the WeChat app installed, a toast shows and nothing is sent.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is scaled to 160 × 160 and stored in the message as PNG bytes.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        msg.thumbData = bitmap2Bytes(thumb);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, labels this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareType 1 sends to a chat; any other value sends to the timeline.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWxapi.sendReq(req);
    }

    private void shareToQQ(int shareType) {
        final Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mNewStoreInfo.getTrueName());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mNewStoreInfo.getTrueName());
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://m.shopapp.example/alliancestore/alliancestore_details?userId=" + mNewStoreInfo.getId() + "&shareFlag=1");

        // Type 1 shares to a QQ chat with one image URL and an app name; any other type shares to
        // Qzone with a one-element image list.
        if (shareType == 1) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shopapp.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl());
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, mNewStoreInfo.getTrueName());
            mTencent.shareToQQ(NewStoreDetailActivity.this, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shopapp.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl());
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(NewStoreDetailActivity.this, bundle, qqShareListener);
        }
    }

    /**
     * Cancel and error each show a toast; completion does nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消！");
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShort("分享失败！");
        }
    };

    public byte[] bitmap2Bytes(Bitmap bitmap) {
        // null gives null. Otherwise the bitmap is written as PNG, whose compression is lossless,
        // so the quality hint of 100 does not change the bytes.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

}
