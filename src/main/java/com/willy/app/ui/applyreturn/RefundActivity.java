/*
 * Runs a screen that builds a refund request for some goods of an order, either new (doType 0) or
 * an edit of an earlier request (any other doType). initData fills the goods list and sums refund
 * caps for money, coin and freight from the goods' price types and the stored user profile. The
 * text watchers in initEvent read those caps to clamp what the user types. Tapping an image tile
 * opens a picker and uploads the photo, and each upload swaps the tile's local path for a host
 * URL. On submit, clickView checks the form and hands every value to modiyReturn, which posts to
 * the add or the modify endpoint.
 */
package com.willy.app.ui.applyreturn;

import android.content.Intent;
import android.graphics.Color;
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
import com.willy.app.view.ReturnMoneyDescDilaog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The caps computed in initData (maxPrice, maxIntegeral, maxpost, maxgiveIntegeral) are shared by
 * the input watchers, the rule dialog and the submit check, so any change to how they are summed
 * changes what the user can enter.
 */
public class RefundActivity extends BaseActivity {

    /**
     * Goods shown in goodsList and sent on submit; in new mode only chosen goods with state 1
     * remain after initData filters them.
     */
    private ArrayList<Goods1> mGoodsList;
    private ArrayList<Reason> mReason;
    /**
     * Parallel to mReason: entry i is the content text of reason i, rebuilt on each successful
     * reason fetch and handed to the picker.
     */
    private String[] mReasonstring;
    /**
     * The picked index, not the label, is what gets stored in mfirstGetGoods and sent as
     * firstGetGoods, so index 0 is the first label and 1 the second.
     */
    private String[] mGoodsState = {"未收货", "收货"};

    @BindView(R.id.goodsList)
    RecyclerView goodsList;

    @BindView(R.id.applyReturnMoney)
    EditText applyReturnMoney;
    @BindView(R.id.applyReturnIntegral)
    EditText applyReturnIntegral;
    @BindView(R.id.applyReturnPost)
    EditText applyReturnPost;

    @BindView(R.id.tvGoodsState)
    TextView tvGoodsState;
    @BindView(R.id.tvReason)
    TextView tvReason;

    ApplyForReturnAdapter mApplyForReturnAdapter;


    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mRight;

    /**
     * Its visibility doubles as a flag: initData shows it when any goods item has priceType 1, and
     * submit then requires a coin amount.
     */
    @BindView(R.id.goodsType1)
    LinearLayout goodsType1;
    /**
     * Shown when any goods item has priceType 2; submit then requires a money amount.
     */
    @BindView(R.id.goodsType2)
    LinearLayout goodsType2;
    @BindView(R.id.showRuleDialog)
    ImageView showRuleDialog;
    /**
     * Coin cap: the sum of count × integral over priceType 1 goods.
     */
    private int maxIntegeral;
    /**
     * Sum of count × giveIntegral over priceType 2 goods; it drives the money deduction and is
     * passed to the rule dialog.
     */
    private int maxgiveIntegeral;

    /**
     * Layout resource the base class inflates before the views bound here exist.
     */
    @Override
    protected int initView() {
        return R.layout.activity_refund;
    }


    /**
     * Fills the goods list, computes the caps and wires both RecyclerViews; the branch taken
     * depends on the doType intent extra.
     */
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

        // The caps start at zero and are only added to in the loops below, so every sum begins
        // from a clean state.
        maxPrice = 0;
        maxgiveIntegeral = 0;
        maxIntegeral = 0;
        maxpost = 0;

        // doType 0 is a new request built from a Serializable goods list. Any other value edits an
        // existing request from JSON extras.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            // In new mode the list starts with only the add tile, so size 1 means no photos yet.
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));

            Log.e("测试闪退", getIntent().getIntExtra("doType", 0) + "");
            // The cast needs the extra to hold an ArrayList of Goods1; the filter below works on
            // this list in place.
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            // 只保留状态为1且已选中的商品
            for (int i = 0; i < mGoodsList.size(); i++) {
                // Removing at i shifts the next item into slot i, so the i-- makes the next pass
                // check that slot again instead of skipping it.
                if (mGoodsList.get(i).getState() != 1 || !mGoodsList.get(i).isChoose()) {
                    mGoodsList.remove(i);
                    i--;
                }
            }




            // Both rows can end up visible when the goods mix price types 1 and 2.
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).getPriceType()==2){
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if (mGoodsList.get(i).getPriceType()==1){
                    goodsType1.setVisibility(View.VISIBLE);
                }

            }

            // The profile is parsed from the JSON stored under "u". Its integral balance limits
            // how much give-integral can be returned with money.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);


            for (int i = 0; i < mGoodsList.size(); i++) {
                double postdata = 0;
                if (mGoodsList.get(i).isChoose()) {


                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:

                            // Example: count 3 and integral 20 add 60 to the coin cap, and the
                            // hint is refreshed after each item.
                            maxIntegeral = maxIntegeral + (mGoodsList.get(i).getCount()) * mGoodsList.get(i).getIntegral();
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);

                            for (int j = 0; j < mGoodsList.get(i).getCount(); j++) {

                                if (j == 0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice();
                                }
                                if (j > 0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice() * 0.5;

                                }
                            }

                            break;


                        case 2:
                            // The running total is rounded to two decimals after each item by
                            // formatting and reparsing. Example: 30.0 × 2 adds 60.00.
                            maxPrice = Double.valueOf(doubleFormat(maxPrice + mGoodsList.get(i).getPrice() * (mGoodsList.get(i).getCount())));
                            // Coupon money per unit times count, summed over priceType 2 goods and
                            // taken off maxPrice once the loop ends.
                            allcouponMoney = Double.valueOf(doubleFormat(allcouponMoney + mGoodsList.get(i).getCouponMoney() * (mGoodsList.get(i).getCount())));
                            maxgiveIntegeral = maxgiveIntegeral + (mGoodsList.get(i).getCount()) * mGoodsList.get(i).getGiveIntegral();

                            // When the user's balance is below the give-integral total, part of
                            // the money is held back at 0.1 per point. Example: count 2,
                            // giveIntegral 50, balance 60 gives min(100, 100 − 60) × 0.1 = 4.0, so
                            // a 60.00 total drops to 56.00.
                            if (userInfo.getIntegral() < maxgiveIntegeral) {
                                double maxPricesub = Math.min(mGoodsList.get(i).getCount() * mGoodsList.get(i).getGiveIntegral(), maxgiveIntegeral - userInfo.getIntegral()) * 0.1;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice - maxPricesub));
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            } else {
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice));
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            }

                            break;
                    }


                }
                maxpost = 0;

            }
            // The coupon total is taken off only once, after every item is summed, and the final
            // hints are set from the results.
            maxPrice=maxPrice-allcouponMoney;
            applyReturnMoney.setHint("不超过￥" + maxPrice);
            applyReturnPost.setHint("不超过￥" + maxpost);
            // The adapter shares mGoodsList itself, so later changes to the list show up after a
            // notify.
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            Log.e("orderNo", getIntent().getStringExtra("orderNo"));
        } else {
            // Edit mode rebuilds the goods from a JSON array string, without the state filter of
            // new mode.
            mGoodsList = new ArrayList<>();
            JSONArray array = JSONArray.parseArray(getIntent().getStringExtra("goods"));
            for (Object o : array) {
                Goods1 goods = JSON.parseObject(o.toString(), Goods1.class);
                // Each item is marked chosen so the isChoose checks below count it.
                goods.setChoose(true);
                mGoodsList.add(goods);
            }
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).getPriceType()==2){
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if (mGoodsList.get(i).getPriceType()==1){
                    goodsType1.setVisibility(View.VISIBLE);
                }
            }
            // The same stored profile as in new mode. It may be refreshed by getUserCenter at the
            // end of this branch, but the caps here use the value read now.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

            for (int i = 0; i < mGoodsList.size(); i++) {
                double postdata = 0;
                if (mGoodsList.get(i).isChoose()) {
                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:

                            maxIntegeral = maxIntegeral + (mGoodsList.get(i).getCount()) * mGoodsList.get(i).getIntegral();
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);

                            // Freight counts the full ship price for the first unit and half for
                            // each further unit. Example: shipPrice 10 and count 3 give 10 + 5 + 5
                            // = 20.
                            for (int j = 0; j < mGoodsList.get(i).getCount(); j++) {

                                if (j == 0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice();
                                }
                                if (j > 0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice() * 0.5;

                                }
                            }

                            break;
                        case 2:
                            maxPrice = Double.valueOf(doubleFormat(maxPrice + mGoodsList.get(i).getPrice() * (mGoodsList.get(i).getCount())));
                            maxgiveIntegeral = maxgiveIntegeral + (mGoodsList.get(i).getCount()) * mGoodsList.get(i).getGiveIntegral();
                            // This is the same give-integral deduction as in new mode, applied to
                            // the running price total for each priceType 2 item.
                            if (userInfo.getIntegral() < maxgiveIntegeral) {

                                double maxpricetemp = maxPrice;

                                double maxPricesub = Math.min(mGoodsList.get(i).getCount() * mGoodsList.get(i).getGiveIntegral(), maxgiveIntegeral - userInfo.getIntegral()) * 0.1;

                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxpricetemp - maxPricesub));

                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            } else {
                                applyReturnMoney.setHint("不超过￥" + maxPrice);
                            }

                            break;
                    }


                }

                // Per-item freight is added to the freight cap and rounded to two decimals after
                // each item.
                maxpost = Double.valueOf(doubleFormat(maxpost + postdata));
            }

            applyReturnPost.setHint("不超过￥" + maxpost);

            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            // Holds the earlier request's values; the extra key is read as spelled.
            JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            mfirstGetGoods = jsonObject.getString("firstGetGoods");
            // firstGetGoods must parse to 0 or 1 to index mGoodsState; its string is kept so a
            // resubmit sends it again unchanged.
            tvGoodsState.setText(mGoodsState[Integer.valueOf(mfirstGetGoods)]);
            tvReason.setText(jsonObject.getString("speechbundleId"));
            applyReturnRemark.setText(jsonObject.getString("applyReturnRemark"));
            applyReturnMoney.setText(jsonObject.getString("applyReturnMoney"));

            applyReturnIntegral.setText(jsonObject.getString("applyReturnIntegral"));
            applyReturnPost.setText(jsonObject.getString("applyReturnFreight"));
            mReturnId = jsonObject.getString("returnId");
            try {
                // Stored images are a comma-joined list of names, each turned into a host URL
                // tile. A missing key makes getString return null, so split throws, the catch
                // swallows it, and no image tiles are added.
                String[] images = jsonObject.getString("applyReturnImages").split(",");
                // An empty stored value splits into one empty string, which this check treats as
                // no images.
                if (!images[0].trim().equals("")) {
                    for (String item : images) {
                        mIconUrlList.add(new ShopIcon("http://image.sample.example/consumer/" + item));
                    }
                }

            } catch (Exception e) {

            }
            // The add tile goes last, after any restored images, which keeps the rule that the add
            // tile sits at the end of the list.
            mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));
            mShopIconAdapter.notifyDataSetChanged();

            // Refreshes the stored profile in the background; nothing on this screen is recomputed
            // when it returns.
            if (userInfo!=null){
                getUserCenter(userInfo.getId()+"");
            }

        }


    }


    /**
     * Fetches the user's profile by id and, on code 200, rewrites the cached preference entries
     * that other code reads for id, coin balance, user type and the full profile JSON.
     */
    private void getUserCenter(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试登录", body.toString());
                        // getInteger returns an Integer, so a body with no code key would unbox
                        // null here.
                        if (body.getInteger("code") == 200) {
                            String data = body.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            PreferencesUtil.putString("ui", "" + userInfo.getId(), true);
                            PreferencesUtil.putString("i", "" + userInfo.getIntegral(), true);
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                            PreferencesUtil.putString("u", data, true);
                        } else {
                            // The server message is shown only when a profile is already cached.
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                            if (userInfo != null) {
                                ToastUtil.showShort(body.getString("message"));
                            }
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
     * Formats with at least one integer digit and exactly two decimals; DecimalFormat rounds
     * half-even by default. Example: 12.345 becomes "12.34" and 3 becomes "3.00".
     */
    private String doubleFormat(double data) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(data);
    }

    /**
     * Same idea with no decimals. Example: 56.7 becomes "57".
     */
    private String intFormat(double data) {
        DecimalFormat df = new DecimalFormat("######0");
        return df.format(data);
    }

    /**
     * One handler for every clickable view; the view id chooses the action.
     */
    @OnClick({R.id.showRuleDialog, R.id.tvSuMbit, R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.lyGoodsState, R.id.ryReason})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.lyGoodsState:
                showStateDialog();
                break;
            case R.id.ryReason:
                getReason();
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                startActivity(new Intent(this, WeexWebAllUseActivity.class)
                        .putExtra("title", "退款申请")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "explain_return_goods.html"));
                break;
            case R.id.showRuleDialog:
                // The dialog gets the give-integral total from initData and the current cached
                // coin balance, both as strings.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                new ReturnMoneyDescDilaog(this,maxgiveIntegeral+"", userInfo.getIntegral()+"").show();
                break;

            // The checks run in order and stop at the first failure: goods state, then reason,
            // then amounts for the visible price types.
            case R.id.tvSuMbit:
                if (mfirstGetGoods.equals("")) {
                    Toast.makeText(this, "请选择商品状态", Toast.LENGTH_SHORT).show();
                    return;
                }
                // tvReason still shows its placeholder until a reason is picked, so a match on
                // that text means no reason was chosen.
                if (tvReason.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A money amount is needed only when the money row is shown; an empty hidden field
                // is later sent as "0" by modiyReturn.
                if (goodsType2.getVisibility()==View.VISIBLE) {
                    if (applyReturnMoney.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (goodsType1.getVisibility()==View.VISIBLE) {
                    if (applyReturnIntegral.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入退潮币数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                StringBuffer imageIdbuffer = new StringBuffer();

                // Runs only when more than the add tile exists. Tiles without an uploaded URL are skipped.
                // Each URL is cut at a fixed offset, and every entry keeps a trailing comma.
                if (mIconUrlList.size() > 1) {

                    for (int i = 0; i < mIconUrlList.size(); i++) {
                        String url = mIconUrlList.get(i).getImgUrl();
                        if (url != null && url.startsWith("http://image.sample.example/consumer/")) {
                            // The offset 37 is the length of the image host prefix checked just
                            // above, so only the returned image name is kept. Local paths from
                            // failed uploads never match the prefix and are left out.
                            imageIdbuffer.append(url.substring(37, url.length()) + ",");
                        }
                    }
                }
                Log.e("退款图片", imageIdbuffer.toString());
                // Goods ids are joined with a trailing comma and sent as goodsCartId. Example: ids
                // 4 and 9 give "4,9,".
                String ids = "";
                for (int j = 0; j < mGoodsList.size(); j++) {

                    ids = ids + mGoodsList.get(j).getId() + ",";
                }
                // Each goods item becomes an object with id and count; the JSON string is sent as
                // returnGoodsIds.
                JSONArray array = new JSONArray();
                for (int i = 0; i < mGoodsList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", mGoodsList.get(i).getId());
                    jsonObject.put("count", mGoodsList.get(i).getCount());
                    array.add(jsonObject);
                }
                Log.e("测试图片", imageIdbuffer.toString() + "xxxxxxx");
                // The freight argument is the text of applyReturnPost.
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

                break;
        }
    }

    /**
     * Wires the image tiles and the three amount fields. The watchers read caps that initData has
     * already computed.
     */
    @Override
    protected void initEvent() {

        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int i = view.getId();
                if (i == R.id.iv_item_addbusiness_del) {
                    mIconUrlList.remove(position);

                }

            }
        });


        // Any tile tap, the add tile included, records the position so onActivityResult knows
        // which tile to fill, then opens the picker.
        mShopIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPosition = position;
                selectorPic(SHOPICONREQUESTCODE);
            }
        });
        // Removes the tapped tile. When the list drops below five and mShowAdd says no add tile
        // exists, one is added at the end.
        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mIconUrlList.remove(position);
                if (mIconUrlList.size() < 5) {
                    if (!mShowAdd) {
                        mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.tj));
                        mShowAdd = true;
                    }
                }
                mShopIconAdapter.notifyDataSetChanged();
            }
        });
        // Keeps the money field within maxPrice, to two decimals and without a leading zero.
        // Calling setText inside onTextChanged fires this watcher again with the new text.
        applyReturnMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The subQ line is updated on each edit. A value over the cap is replaced by the
                // cap. Example: cap 56.0 and input 80 give "56.0" and a toast.
                if (s.length() != 0 && !s.toString().trim().equals(".")) {
                    subQ.setText("订单应扣除潮币" + s.toString() + "潮币");
                    if (Double.valueOf(applyReturnMoney.getText().toString()) > maxPrice) {
                        applyReturnMoney.setText("" + maxPrice);
                        subQ.setText("订单应扣除潮币" + intFormat(maxPrice) + "潮币");
                        Toast.makeText(RefundActivity.this, "不超过￥" + maxPrice + "元", Toast.LENGTH_SHORT).show();
                    }
                }



                // The text is cut to two digits after the point. Example: "12.345" has the point
                // at index 2, and 6 − 1 − 2 = 3 > 2, so it becomes "12.34" with the cursor at the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        applyReturnMoney.setText(s);
                        applyReturnMoney.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the point. It is then checked
                // against the cap again.
                if (s.toString().trim().substring(0).equals(".")) {

                    s = "0" + s;
                    applyReturnMoney.setText(s);
                    applyReturnMoney.setSelection(2);
                    if (Double.valueOf(doubleFormat(Double.valueOf(applyReturnMoney.getText().toString()))) > maxPrice) {
                        applyReturnMoney.setText("" + maxPrice);
                    }
                }

                // A leading zero not followed by a point is reduced to just "0". Example: "05"
                // becomes "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnMoney.setText(s.subSequence(0, 1));
                        applyReturnMoney.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The freight field follows the same steps as the money field, with maxpost as the cap and
        // no subQ update.
        applyReturnPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0 && !s.toString().trim().equals(".")) {
                    if (Double.valueOf(applyReturnPost.getText().toString()) > maxpost) {
                        applyReturnPost.setText("" + maxpost);
                        Toast.makeText(RefundActivity.this, "不超过￥" + maxpost + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                if (s.toString().contains(".")) {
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

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnPost.setText(s.subSequence(0, 1));
                        applyReturnPost.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The coin field is parsed as an integer and, when over the cap, replaced by maxIntegeral
        // with a toast.
        applyReturnIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    if (Integer.valueOf(applyReturnIntegral.getText().toString()) > maxIntegeral) {
                        applyReturnIntegral.setText("" + maxIntegeral);
                        Toast.makeText(RefundActivity.this, "不超过" + maxIntegeral + "潮币", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the reason list from the server on each tap, rebuilds mReason and mReasonstring, then
     * opens the picker. A non-200 code shows the server message instead.
     */
    private void getReason() {
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            JSONArray list = JSON.parseArray(body.getString("data"));
                            if (mReason != null) {
                                mReason.clear();
                            }
                            for (Object o : list) {
                                mReason.add(JSON.parseObject(o.toString(), Reason.class));
                            }
                            // The array is sized from the response, so it matches mReason after
                            // the clear above.
                            mReasonstring = new String[list.size()];
                            for (int i = 0; i < mReason.size(); i++) {
                                mReasonstring[i] = mReason.get(i).getContent();
                            }
                            showSheetGenderDialog();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }


    /**
     * Opens a single-column picker over mReasonstring. The picked text is what is later sent as
     * speechbundleId.
     */
    private void showSheetGenderDialog() {
        OptionPicker picker = new OptionPicker(this, mReasonstring);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334f);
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
            public void onOptionPicked(int index, String item) {
                // Only the text is kept, so submit sends the reason's content rather than an id.
                tvReason.setText(item);

            }
        });
        picker.show();
    }

    /**
     * Same picker setup over mGoodsState. The choice updates both the label and mfirstGetGoods.
     */
    private void showStateDialog() {
        OptionPicker picker = new OptionPicker(this, mGoodsState);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334f);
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
            public void onOptionPicked(int index, String item) {
                // The index is stored as a string; "0" and "1" are the only values this picker can
                // produce.
                tvGoodsState.setText(item);
                //0未收到货
                mfirstGetGoods = "" + index;

            }
        });
        picker.show();
    }

    /**
     * Horizontal list of image tiles backed by mIconUrlList.
     */
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    private AddBusinessShopIconAdapter mShopIconAdapter;
    /**
     * Image tiles in order. The add tile sits at the end while mShowAdd is true, and at most five
     * tiles exist.
     */
    private ArrayList<ShopIcon> mIconUrlList;
    private StringBuffer mBuffer;
    /**
     * True while the last tile is the add tile. onActivityResult sets it false when the fifth tile
     * turns into an image.
     */
    private boolean mShowAdd;
    /**
     * Tile position from the last tap, read by onActivityResult and unionUserUpdateImgs.
     */
    private int mClickPosition;
    /**
     * Request code tying the picker result back to onActivityResult.
     */
    private final int SHOPICONREQUESTCODE = 100;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    @BindView(R.id.subQ)
    TextView subQ;
    private JSONObject mOrderData;
    /**
     * Empty until a goods state is picked (or set from the stored request in edit mode); submit
     * blocks while it is empty.
     */
    private String mfirstGetGoods = "";
    /**
     * Sent as returnType only for new requests.
     */
    private String mreturnType = "1";
    private String mapplyReturnRemark = "";
    /**
     * Set from the stored request in edit mode and sent as returnId there.
     */
    private String mReturnId;
    /**
     * Money and freight caps, rounded to two decimals where they are summed.
     */
    private double maxPrice, maxpost;
    /**
     * Coupon total over priceType 2 goods, subtracted from maxPrice in new mode.
     */
    private double allcouponMoney=0;

    /**
     * Opens the gallery for one image with camera, cropping and compression. The result comes back
     * to onActivityResult under requestCode.
     */
    private void selectorPic(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 自定义最大选择张数
                .minSelectNum(1)// 最小选择张数
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// glide 加载宽高
                .withAspectRatio(3, 2)// 裁剪比例 3:2
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 异步压缩
                .isDragFrame(true)
                .forResult(requestCode);
    }


    /**
     * Only a successful result with the tile request code is handled. The picked file is placed in
     * the tiles, then uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SHOPICONREQUESTCODE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file path is used because compression is on in selectorPic.
                    String pathStr = selectList.get(0).getCompressPath();
                    // A tap on the last tile means the add tile was used, not an existing image.
                    if (mClickPosition == mIconUrlList.size() - 1) {
                        Logger.d(mIconUrlList.size());
                        // With five tiles, the add tile itself becomes the fifth image and no add
                        // tile stays, so the list never goes past five.
                        if (mIconUrlList.size() == 5) {
                            mIconUrlList.get(mClickPosition).setImgUrl(pathStr);
                            mShowAdd = false;
                            for (ShopIcon shopIcon : mIconUrlList) {
                                Logger.d(shopIcon.getImgUrl() + "-------------------");
                            }
                        } else {
                            // The new tile goes just before the add tile, at index mClickPosition.
                            // Example: with 3 tiles and a tap at 2, the image lands at 2 and the
                            // add tile moves to 3, so the upload below updates the new tile.
                            mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(pathStr, R.drawable.setupshop_pic));
                            for (ShopIcon shopIcon : mIconUrlList) {
                                Logger.d(shopIcon.getImgUrl() + "++++++++++++++++++++");
                            }
                        }
                    } else {//修改了某张图片
                        // Replacing an existing image overwrites that tile's URL with the local
                        // path until the upload returns.
                        mIconUrlList.get(mClickPosition).setImgUrl(pathStr);
                    }
                    // Runs after the list change so unionUserUpdateImgs reads the tile now at
                    // mClickPosition.
                    unionUserUpdateImgs(pathStr);
                    mShopIconAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Uploads one file. On code 200 the tile at mClickPosition gets the image host URL plus the
     * returned name. The tile is taken when the upload starts, not when the response arrives.
     */
    private void unionUserUpdateImgs(String pathStr) {
        final ShopIcon icon = mIconUrlList.get(mClickPosition);
        OkGo.<JSONObject>post(UrlUtil.getUpImageBusinessURL())
                .tag(this)
                .params("file", new File(pathStr))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // On any other code the tile keeps its local path, so submit leaves that
                        // image out.
                        if (body.getInteger("code") == 200) {
                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }
                            // The host prefix here must match the one submit checks and cuts at
                            // offset 37.
                            icon.setImgUrl("http://image.sample.example/consumer/" + body.getString("data"));
                            Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Builds and posts the request. Some parameters (orderNo, userId) are read again from the
     * intent and preferences instead of the passed arguments.
     */
    private void modiyReturn(String orderNo, String goodsCartId, String userId,
                             String returnType, String firstGetGoods, String applyReturnRemark,
                             String applyReturnImages, String applyReturnMoney, String applyReturnIntegral, String applyReturnFreight, String returnGoodsIds, String speechbundleId) {

        // doType chooses the endpoint: 0 posts a new return, any other value modifies an existing
        // one.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(getIntent().getIntExtra("doType", 0) == 0 ? UrlUtil.addOrderReturn() : UrlUtil.modifyOrderReturnInfo())
                .tag(this);
        // New requests identify the order, user, goods ids and return type. Edits send only the
        // stored returnId.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            postRequest.params("orderNo", getIntent().getStringExtra("orderNo"));
            postRequest.params("userId", PreferencesUtil.getString("ui", true));
            postRequest.params("goodsCartId", goodsCartId);
            postRequest.params("returnOrderSrc", 0);
            postRequest.params("returnType", returnType);
        } else {
            Log.e("mReturnId", mReturnId);
            postRequest.params("returnId", mReturnId);
        }
        // These fields are sent in both modes.
        postRequest.params("firstGetGoods", firstGetGoods);
        postRequest.params("applyReturnRemark", applyReturnRemark);
        postRequest.params("applyReturnImages", applyReturnImages);
        // Empty amounts are sent as "0", so hidden or untouched fields still carry a number.
        postRequest.params("applyReturnMoney", applyReturnMoney.equals("") ? "0" : applyReturnMoney);
        postRequest.params("applyReturnIntegral", applyReturnIntegral.equals("") ? "0" : applyReturnIntegral);
        postRequest.params("applyReturnFreight", applyReturnFreight.equals("") ? "0" : applyReturnFreight);
        postRequest.params("returnGoodsIds", returnGoodsIds);
        postRequest.params("speechbundleId", speechbundleId);


        Log.e("postRequest", postRequest.getParams().toString());
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试点击", body.toString());
                // containsKey guards against a body with no code before unboxing.
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    Toast.makeText(RefundActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    // On success the order list is opened with type 1 and position 4, and this
                    // screen closes.
                    startActivity(new Intent(RefundActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 4));
                    finish();
                } else {
                    Toast.makeText(RefundActivity.this, body.getString("message"), Toast.LENGTH_SHORT).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Only the base callback's handling and a log run on a network error; the form
                // stays as it was.
                super.onError(response);
                Log.e("测试点击", response.toString());
            }
        });
    }
}
