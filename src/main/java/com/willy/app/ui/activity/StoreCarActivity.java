/*
 * Shows one shop's cart, built from intent extras, and lets the user change quantities before
 * checkout. initData fills mGoodsInfoList from the goodsInfoList JSON extra, and
 * calculatedTotalPrice updates the price, post and point labels after every change made through
 * initEvent or showWarningDialog. Pressing goToPay sends the remaining entries to the settlement
 * endpoint; on a true status it opens BuyStoreGoodsActivity and sets isSumbit. If that never
 * happens, onDestroy posts the whole list as JSON under event code 1319753.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.app.R;
import com.willy.app.adapter.ShopGoodsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CheckGoods;
import com.willy.app.entity.CheckGoodsData;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.NewStoreInfo;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.WarningDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家购物车
 * 直接显示购物车信息
 */
@BindEventBus
public class StoreCarActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cartList)
    RecyclerView cartList;
    @BindView(R.id.totalPrice)
    TextView totalPrice1;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.getIntegral)
    TextView getIntegral;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Cart entries shown by the adapter. The adapter holds this same list, so every add, remove or
     * number change must be followed by notifyDataSetChanged.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    private StoreInfo mStore;
    private NewStoreInfo mNewStoreInfo;
    @BindView(R.id.trueName)
    TextView trueName;
    @BindView(R.id.totalPrice2)
    TextView totalPrice2;
    //0是没有提交
    private int isSumbit = 0;



    /**
     * Amount from the post extra, 0.00 when the extra is absent. It is shown alone in card and
     * added to the goods total in totalPrice2.
     */
    private double mPost=0.00;


    @Override
    protected int initView() {
        return R.layout.activity_storecar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商家购物车");
        mStore = getIntent().getParcelableExtra("store");
        mPost= getIntent().getDoubleExtra("post",0.00);
        //购物车数据
        mGoodsInfoList = new ArrayList<>();
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsInfoList, this);
        // The list itself never scrolls vertically.
        cartList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cartList.setAdapter(mShopGoodsAdapter);


        String jsonarray = getIntent().getStringExtra("recommendGoods");
        JSON.parseArray(jsonarray);
        jsonarray = getIntent().getStringExtra("goodsInfoList");
        JSONArray goodsInfoList = JSON.parseArray(jsonarray);

        // mNewStoreInfo is used right away for truename. Its id, card and backCard are read again
        // at checkout.
        String info = getIntent().getStringExtra("newStoreInfo");
        mNewStoreInfo = JSON.parseObject(info, NewStoreInfo.class);
        trueName.setText(mNewStoreInfo.getTruename());
        // Only entries with a positive number are kept. For example, numbers [2, 0, 1] leave two
        // entries in the cart.
        for (Object recommendGood : goodsInfoList) {
            ShopGoodsInfo goodsInfo = JSON.parseObject(recommendGood.toString(), ShopGoodsInfo.class);
            if (goodsInfo.getNumber() > 0) {
                Log.e("测试数据", goodsInfo.getNumber() + "--------------->");
                mGoodsInfoList.add(goodsInfo);
            }
        }
        mShopGoodsAdapter.notifyDataSetChanged();

        // Runs once on the loaded list. If the list is empty or its total rounds to zero, the
        // activity finishes at once.
        calculatedTotalPrice();
    }


    @OnClick({R.id.iv_activity_actionbar_left,R.id.goToPay})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.goToPay:
                // Checkout goes ahead only when the JSON stored under key u parses to a UserInfo.
                // Otherwise the click does nothing.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {

                    ArrayList<CheckGoods> mCheckGoods = new ArrayList<CheckGoods>();
                    for (ShopGoodsInfo r : mGoodsInfoList) {
                        CheckGoods mCheckGood = new CheckGoods();
                        mCheckGood.setGoodsId(r.getGoodsid());
                        mCheckGood.setNumber(r.getNumber());
                        mCheckGood.setVipprice(r.getVipprice());
                        mCheckGood.setCommission(r.getCommission());
                        // An entry is built for every item, but only items with a positive number
                        // go into the payload.
                        if (r.getNumber()>0){
                            mCheckGoods.add(mCheckGood);
                        }

                    }
                    CheckGoodsData mCheckGoodsData = new CheckGoodsData();
                    // Both ids are sent as strings, and the goods list is serialized with them
                    // into one JSON string.
                    mCheckGoodsData.setStoreId(mNewStoreInfo.getId()+"");
                    mCheckGoodsData.setUserId(userInfo.getId()+"");
                    mCheckGoodsData.setGoodsList(mCheckGoods);
                    Log.e("测试json", JSON.toJSONString(mCheckGoodsData));
                    checkGoodsMessage(JSON.toJSONString(mCheckGoodsData));
                }
                break;
        }
    }

    /**
     * 结算
     */
    private void checkGoodsMessage(String data) {


        // Sends the JSON as a single form field named data. The request is tagged with this
        // activity.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.commoditySettlement())
                .tag(this);
        postRequest.params("data", data);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                super.onSuccess(response);
                JSONObject body = response.body();
                Log.e("测试json", body.toString());
                // The outer code must be 200. Then the inner data string is parsed, and its status
                // boolean decides whether checkout continues.
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    if (body.getBoolean("status")) {
                        Intent intent = new Intent(StoreCarActivity.this, BuyStoreGoodsActivity.class);
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (ShopGoodsInfo r : mGoodsInfoList) {
                            // setCount changes the cart entry in mGoodsInfoList itself, not a copy.
                            r.setCount(r.getNumber());
                            infos.add(r);
                        }
                        intent.putExtra("list", infos);
                        intent.putExtra("store", mStore);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", mStore.getMobile());
                        intent.putExtra("backCard",mNewStoreInfo.getBackCard());
                        intent.putExtra("post",mNewStoreInfo.getCard());
                        // card stays 0.00 when the store's card string is null or empty. Otherwise
                        // it is parsed as a double.
                        double card = 0.00;
                        if (mNewStoreInfo.getCard() != null && !mNewStoreInfo.getCard().equals("")){
                            card = Double.valueOf(mNewStoreInfo.getCard());
                        }

                        // Compares the grand total in totalPrice2, with ￥ removed, against card.
                        // This later putExtra replaces the backCard set above, so with total 30.00
                        // and card 50 the value sent is 0.
                        if (Double.valueOf(totalPrice2.getText().toString().trim().replace("￥",""))<card){
                            intent.putExtra("backCard", "0");
                        }else{
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                        }

                        // Set before leaving, so onDestroy does not post the cart list back.
                        isSumbit = 1;
                        startActivity(intent);
                        EventBusUtil.post(new MessageEvent<ArrayList<ShopGoodsInfo>>(1323865));
                    } else {
                        checkGoodsMessage(body.getString("data"));
                    }
                } else {
                    // On a code other than 200, only the server message is shown and the cart
                    // stays as it is.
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


    @Override
    protected void initEvent() {
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_businessdetail_add://增加
                        // Adding stops at goodsstock. With number 5 and stock 5 the toast shows
                        // and the number stays 5.
                        if (mGoodsInfoList.get(position).getNumber() >= mGoodsInfoList.get(position).getGoodsstock()) {
                            Toast.makeText(StoreCarActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mGoodsInfoList.get(position).setNumber(mGoodsInfoList.get(position).getNumber() + 1);
                        mShopGoodsAdapter.notifyDataSetChanged();
                        calculatedTotalPrice();
                        break;
                    case R.id.iv_item_businessdetail_sub://减少
                        // At number 1, subtracting opens a type 13 confirmation dialog instead of
                        // going to 0. Confirming removes the entry.
                        if (mGoodsInfoList.get(position).getNumber() == 1) {
                            showWarningDialog(position, 13);
                        } else {
                            mGoodsInfoList.get(position).setNumber(mGoodsInfoList.get(position).getNumber() - 1);
                            mShopGoodsAdapter.notifyDataSetChanged();
                            calculatedTotalPrice();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 计算总价格
     */
    private void calculatedTotalPrice() {
        // Adds up number × vipprice and commission × number over all entries. For example, 2 ×
        // 9.90 plus 1 × 5.00 gives a total of 24.80.
        double totalPrice = 0;
        int sumNumber = 0;
        double needIntegral = 0;
        for (ShopGoodsInfo r : mGoodsInfoList) {
            totalPrice = totalPrice + r.getNumber() * r.getVipprice();
            sumNumber += r.getNumber();
            //计算积分
            needIntegral += r.getCommission() * r.getNumber();
        }
        // The sum is rounded to two decimals through a string. The zero check below sees this
        // rounded value.
        totalPrice = Double.valueOf(doubleFormat(totalPrice));
        totalPrice2.setText("￥" + StringUtil.doubleFormat(totalPrice+mPost));
        Log.e("测试数量", totalPrice + "");
        totalPrice1.setText("￥" + StringUtil.doubleFormat(totalPrice));
        card.setText( "￥" +StringUtil.doubleFormat(mPost));
        // Points are cut to an int, so 3.7 shows as 3.
        getIntegral.setText((int) needIntegral + "");


        //如果为0的时候通知修改
        if (totalPrice == 0) {
            // Posts code 1319737 and closes the screen. This happens from initData when the cart
            // is empty and after the last entry is removed.
            EventBusUtil.post(new MessageEvent<ArrayList<ShopGoodsInfo>>(1319737));
            finish();
        }
    }

    private String doubleFormat(double data) {
        // The pattern keeps at least one integer digit and exactly two decimals, with
        // DecimalFormat's default HALF_EVEN rounding. For example, 3.456 becomes 3.46.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(data);
    }

    /**
     * 数量为1时继续减少的确认提示，确认后从购物车移除该商品
     * 参数说明：position：商品位置，type：弹窗类型
     */
    private void showWarningDialog(final int position, final int type) {
        final WarningDialog warningDialog = new WarningDialog(StoreCarActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                // The entry is posted under code 1319753 with its number set to 0, as a
                // one-element JSON array. If the lookup throws, the posted array is empty.
                ArrayList<ShopGoodsInfo> mc = new ArrayList<>();
                try {
                    ShopGoodsInfo cm = mGoodsInfoList.get(position);
                    cm.setNumber(0);
                    mc.add(cm);
                } catch (Exception e) {
                }
                EventBusUtil.post(new MessageEvent<String>(1319753, JSON.toJSONString(mc)));
                // The entry is removed after the event is posted, then the labels are recomputed.
                mGoodsInfoList.remove(position);
                mShopGoodsAdapter.notifyDataSetChanged();
                calculatedTotalPrice();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // On code 1321017, every count is set to 0 and the screen closes. isSumbit stays 0, so
        // onDestroy then posts the list with those zero counts.
        if (event.getCode() == 1321017) {
            for (ShopGoodsInfo r : mGoodsInfoList) {
                r.setNumber(0);
            }
            mShopGoodsAdapter.notifyDataSetChanged();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit except after a successful settlement, which sets isSumbit to 1.
        if (isSumbit == 0) {
            EventBusUtil.post(new MessageEvent<String>(1319753, JSON.toJSONString(mGoodsInfoList)));
        }
    }
}
