/*
 * Shows one store's header, its goods list and a bottom bar with totals, and sends the chosen
 * goods on to checkout. initData reads the store id and the saved coordinates, then starts three
 * independent requests: store details (header, mStore, mCard), goods (mGoodsList) and coupons.
 * Each + or − tap changes an item's count, and calculatedTotalPrice recomputes the bar. Reloading
 * the goods keeps the counts by goods id. Actions that need the store wait until mStore is set,
 * and pay or checkout send the user to login when no user is saved.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.adapter.ShopGoodsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 百货详情: a department-store point opened from a push ("orderNo" carries the store id). The
 * store header, its goods with + / − (stock checked), the totals, checkout into
 * WebBuyStoreGoodsActivity and 买单 in PayBusinessActivity.
 */
public class BusinessDetailActivity extends BaseActivity {

    TextView mTvTitle;
    RecyclerView mRvList;
    SmartRefreshLayout mSrlRefresh;
    ImageView mIvRight;
    ImageView mIvImage;
    TextView mTvName;
    TextView mIvPost;
    TextView mTvSales;
    TextView mTvDiscount;
    TextView mTvCoupon;
    LinearLayout mLlCoupon;
    TextView mTvArea;
    TextView mTvTotal;
    TextView mTvPost;
    TextView mTvOld;
    TextView mTvSure;
    TextView mTvDistance;
    TextView tv_businessdetail_pay;
    TextView etStoreSearch;

    /**
     * Read from the "orderNo" extra and sent with every request and every onward screen.
     */
    private String mStoreId;
    /**
     * The saved coordinates, kept as strings and passed unchanged as lng and lat to the store and
     * goods requests.
     */
    private String mLng;
    private String mLat;
    /**
     * Null until the store request succeeds. The click handlers and the 配送费 text check it.
     */
    private StoreInfo mStore;
    /**
     * Minimum order ("起送"): below it the order screen gets backCard "0", pickup only.
     */
    private double mCard = 0;
    /**
     * The cash total after StringUtil.doubleFormat. Checkout needs it to be above 0.
     */
    private double mTotal = 0;
    /**
     * Backs the adapter. Each item's number is the count chosen on this screen.
     */
    private ArrayList<ShopGoodsInfo> mGoodsList;
    private ShopGoodsAdapter mShopGoodsAdapter;
    private IWXAPI mWxapi;

    @Override
    protected int initView() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("百货详情");
        // Registered once here and reused by shareToWechat.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        mStoreId = getIntent().getStringExtra("orderNo");
        mLng = PreferencesUtil.getString("longitude", true);
        mLat = PreferencesUtil.getString("latitude", true);

        mGoodsList = new ArrayList<>();
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mShopGoodsAdapter);
        // The list is loaded whole. Only pull-to-refresh remains, and it reloads the goods alone.
        mSrlRefresh.setEnableLoadMore(false);

        getStoreData();
        getStoreGoodsLists();
        getStorePageCouponList();
        // This runs before any reply arrives, so the bar first shows zeros and a 配送费 of 0. Each
        // successful store or goods reply recomputes it.
        calculatedTotalPrice();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStoreGoodsLists();
            }
        });
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked by parsing the saved "u" string as a UserInfo. If that gives
                // null, the user is sent to login and no count changes.
                if (JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class) == null) {
                    startActivity(NewLoginActivity.class);
                    return;
                }
                ShopGoodsInfo goods = mGoodsList.get(position);
                switch (view.getId()) {
                    case R.id.iv_item_businessdetail_add:
                        // The count may not pass the stock: with 3 chosen and a stock of 3, the
                        // next + shows 库存不足 and the count stays at 3.
                        if (goods.getNumber() + 1 > goods.getGoodsstock()) {
                            Toast.makeText(BusinessDetailActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            goods.setNumber(goods.getNumber() + 1);
                        }
                        break;
                    case R.id.iv_item_businessdetail_sub:
                        goods.setNumber(goods.getNumber() - 1);
                        break;
                }
                // The counts live on the list items, so redrawing and recomputing after every tap
                // keep the list and the bar in step.
                mShopGoodsAdapter.notifyDataSetChanged();
                calculatedTotalPrice();
            }
        });
        etStoreSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen goods and the store are passed on as JSON strings.
                startActivity(new Intent(BusinessDetailActivity.this, StoreGoodsActivity.class)
                        .putExtra("storeId", mStoreId)
                        .putExtra("recommendGoods", "[]")
                        .putExtra("GoodsInfoList", JSON.toJSONString(chosenGoods()))
                        .putExtra("newStoreInfo", JSON.toJSONString(mStore)));
            }
        });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_search_left:
            case R.id.store_left:
                finish();
                break;
            case R.id.iv_businessdetail_image:
            case R.id.ll_businessdetail_detail:
                // The details screen opens only once the store has loaded.
                if (mStore != null) {
                    startActivity(new Intent(this, NewStoreMoreDetailsActivity.class).putExtra("store", mStore));
                }
                break;
            case R.id.ll_businessdetail_location:
                if (mStore != null) {
                    // Checks that the AMap app is installed. The intent is bound to that package,
                    // so only it handles the viewMap link built from the store's name and
                    // coordinates.
                    if (isAvilible("com.autonavi.minimap")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=ylbh"
                                + "&poiname=" + mStore.getTrueName()
                                + "&lat=" + mStore.getLat()
                                + "&lon=" + mStore.getLng() + "&dev=0"));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("您还未安装百度地图或高德地图！");
                    }
                }
                break;
            case R.id.iv_right:
            case R.id.buinessshare:
                if (mStore != null) {
                    shareToWechat();
                }
                break;
            case R.id.tv_businessdetail_pay:
                // Here login is judged by an empty "u" string rather than by parsing it.
                if (PreferencesUtil.getString("u", true).isEmpty()) {
                    startActivity(NewLoginActivity.class);
                } else {
                    startActivity(new Intent(this, PayBusinessActivity.class).putExtra("id", mStoreId));
                }
                break;
            case R.id.tv_businessdetail_sure:
                // Checkout needs a positive total and a loaded store.
                if (mTotal > 0 && mStore != null) {
                    String i = PreferencesUtil.getString("u", true);
                    if (i.isEmpty()) {
                        startActivity(NewLoginActivity.class);
                    } else {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        // chosenGoods returns the list's own items, so setCount writes into
                        // mGoodsList as well, copying each chosen number into count.
                        ArrayList<ShopGoodsInfo> list = chosenGoods();
                        for (ShopGoodsInfo goods : list) {
                            goods.setCount(goods.getNumber());
                        }
                        Intent intent = new Intent(this, WebBuyStoreGoodsActivity.class);
                        intent.putExtra("list", list);
                        intent.putExtra("store", mStore);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("post", mStore.getEcSalt());
                        // Below the minimum order, the store's backCard is replaced by "0". With
                        // mCard 20 and mTotal 15 the order screen gets "0"; at a total of 20 or
                        // more it gets the store's own value.
                        intent.putExtra("backCard", mTotal < mCard ? "0" : mStore.getBackCard());
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Items with a count above 0, in list order. The list is empty when nothing is chosen.
     */
    private ArrayList<ShopGoodsInfo> chosenGoods() {
        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
        for (ShopGoodsInfo goods : mGoodsList) {
            if (goods.getNumber() > 0) {
                list.add(goods);
            }
        }
        return list;
    }

    /**
     * Cash total, the same goods at market price, and the delivery fee of the bottom bar.
     */
    private void calculatedTotalPrice() {
        // Sums count times VIP price and count times market price: 2 items at 9.9 and 1 at 5 give
        // a total of 24.8.
        double total = 0;
        double old = 0;
        for (ShopGoodsInfo goods : mGoodsList) {
            total += goods.getNumber() * goods.getVipprice();
            old += goods.getNumber() * goods.getMarketprice();
        }
        // mTotal is parsed back from the formatted string, so it matches the amount shown.
        mTotal = Double.valueOf(StringUtil.doubleFormat(total));
        mTvTotal.setText("￥" + StringUtil.doubleFormat(total));
        mTvOld.setText("￥" + StringUtil.doubleFormat(old));
        // The fee reads 0 until the store has loaded.
        mTvPost.setText("配送费：￥" + (mStore == null ? "0" : StringUtil.doubleFormat(mStore.getEcSalt())));
        mTvSure.setEnabled(mTotal > 0);
    }

    /**
     * True when any installed package has exactly this name.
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

    private void shareToWechat() {
        // Without WeChat installed, a toast is shown and nothing is sent.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://m.shopapp.example/alliancestore/alliancestore_details?userId=" + mStore.getId() + "&shareFlag=1";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mStore.getTrueName();
        msg.description = getResources().getString(R.string.share_description);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the link to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWxapi.sendReq(req);
    }

    private void getStoreData() {
        OkGo.<JSONObject>get(UrlUtil.getStoreData())
                .tag(this)
                .params("storeId", mStoreId)
                .params("lng", mLng)
                .params("lat", mLat)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // On success the "data" string is parsed again, mapped onto StoreInfo, and
                        // also read directly for card, totalSales and storeArea.
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mStore = JSON.parseObject(body.toString(), StoreInfo.class);
                            // An empty "card" counts as a minimum order of 0.
                            mCard = Double.valueOf(StringUtil.isEmpty(body.getString("card")) ? "0" : body.getString("card"));
                            mTvName.setText(mStore.getTrueName());
                            mTvDiscount.setText(mStore.getStoreActivity());
                            mTvSales.setText("月销" + body.getIntValue("totalSales"));
                            mTvArea.setText(body.getString("storeArea"));
                            int distance = mStore.getDistance();
                            // The distance is in metres. From 1000 upward it shows whole km by
                            // integer division, so 1500 reads "1km" and 800 reads "800m".
                            mTvDistance.setText(distance >= 1000 ? distance / 1000 + "km" : distance + "m");
                            // A backCard of "0" means pickup only. Otherwise the minimum order is
                            // shown, as 0 when card is empty.
                            mIvPost.setText("0".equals(mStore.getBackCard()) ? "仅支持到店自取"
                                    : "起送：￥" + (StringUtil.isEmpty(body.getString("card")) ? "0" : body.getString("card")));
                            // The photo is loaded from the image host prefix followed by photoUrl.
                            Glide.with(BusinessDetailActivity.this).load("http://image.shopapp.example/consumer/" + mStore.getPhotoUrl()).into(mIvImage);
                            // Recomputed so the fee now shows the store's ecSalt.
                            calculatedTotalPrice();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    private void getStoreGoodsLists() {
        OkGo.<JSONObject>get(UrlUtil.getStoreGoodsLists())
                .tag(this)
                .params("lng", mLng)
                .params("lat", mLat)
                .params("storeId", mStoreId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The refresh spinner is stopped before the code check, so it also stops
                        // on failure.
                        mSrlRefresh.finishRefresh();
                        if (body.getInteger("code") == 200) {
                            // The chosen items are taken before the list is cleared. Each new item
                            // whose goodsid matches one of them gets its count back, so an item
                            // chosen twice stays at 2 after a reload. A chosen item missing from
                            // the new list is dropped.
                            ArrayList<ShopGoodsInfo> chosen = chosenGoods();
                            mGoodsList.clear();
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            for (Object o : data) {
                                ShopGoodsInfo goods = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                // A reload keeps the counts already chosen.
                                for (ShopGoodsInfo c : chosen) {
                                    if (c.getGoodsid().equals(goods.getGoodsid())) {
                                        goods.setNumber(c.getNumber());
                                    }
                                }
                                mGoodsList.add(goods);
                            }
                            mShopGoodsAdapter.notifyDataSetChanged();
                            calculatedTotalPrice();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    private void getStorePageCouponList() {
        OkGo.<JSONObject>get(UrlUtil.getStorePageCouponList())
                .tag(this)
                .params("storeId", mStoreId)
                .params("userId", PreferencesUtil.getString("ui", true))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            // The coupon row is shown only for a non-empty list, with the count,
                            // e.g. 3张优惠券, and a tap opens StoreCouponActivity.
                            if (data != null && data.size() > 0) {
                                mLlCoupon.setVisibility(View.VISIBLE);
                                mTvCoupon.setText(data.size() + "张优惠券");
                                mLlCoupon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(BusinessDetailActivity.this, StoreCouponActivity.class).putExtra("storeId", mStoreId));
                                    }
                                });
                            } else {
                                mLlCoupon.setVisibility(View.GONE);
                            }
                        }
                        // A non-200 reply leaves the coupon row as it was.
                        body.clear();
                    }
                });
    }
}
