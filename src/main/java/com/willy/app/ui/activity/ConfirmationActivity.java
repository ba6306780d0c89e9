/*
 * Confirms a shop order before payment. initData starts the default-address lookup and, depending
 * on the "type" extra, loads either one product by id or the chosen cart rows, filling mGoods for
 * display and mOrderGoods for requests. Once goods are in, goodsLoaded fetches the usable coupons
 * and a server price quote. The coupon panel, pay-type toggle and address picker change
 * mUserCouponId, the pay flag or mAddress, and the first two re-quote. Submitting chains three
 * requests: fetch key data, RSA-encrypt it and trade it for an AES key, then post the
 * AES-encrypted order and open RechargeActivity with the returned order id and amount.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.adapter.MyCouponAdapter;
import com.willy.app.adapter.OrderDetailAdapter;
import com.willy.app.alipay.Base64;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Address;
import com.willy.app.entity.Goods1;
import com.willy.app.newmodel.CouponItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.AesEncryptUtils;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 确认商城订单。type 1：商品详情页立即购买（goodsId, skuId, count, specInfo）；
 * type 2：购物车结算（cartIds，如 "3,5,"）。选收货地址、优惠券、潮币支付与备注，
 * 金额由服务器按所选计算；提交时订单经 RSA/AES 加密，成功后去在线支付。
 */
public class ConfirmationActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirmation_total)
    TextView mTvTotal;
    @BindView(R.id.rl_confirmation_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.tv_confirmation_name)
    TextView mTvName;
    @BindView(R.id.tv_confirmation_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_confirmation_address)
    TextView mTvAddress;
    @BindView(R.id.ll_confirmation_addressInfo)
    LinearLayout mLlAddressInfo;
    @BindView(R.id.rv_confirmation_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_confirmation_express)
    TextView mTvExpress;
    /**
     * Shows the 潮币 line of the price quote, "-N潮币" when deducted or "+N潮币" when given, not the
     * coupon.
     */
    @BindView(R.id.tv_confirmation_coupon)
    TextView mTvCoupon;
    @BindView(R.id.et_confirmation_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_confirmation_count)
    TextView mTvCount;
    @BindView(R.id.tv_confirmation_total2)
    TextView mTvTotal2;
    /**
     * Its selected state is the pay-type flag, sent as payType 1 when selected and 0 otherwise by
     * both getPrice and addOrderInfo.
     */
    @BindView(R.id.ivPayType)
    ImageView ivPayType;
    @BindView(R.id.myServerPrice)
    TextView myServerPrice;
    @BindView(R.id.couponLy)
    RelativeLayout couponLy;
    /**
     * Shows how many coupons are usable, then the coupon discount once a quote reports one above
     * zero.
     */
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    /**
     * Backdrop holding the coupon panel: showing or hiding it opens or closes the panel, and a tap
     * on it closes without applying the pending choice.
     */
    @BindView(R.id.dialogBg)
    RelativeLayout dialogBg;
    @BindView(R.id.cardLy)
    LinearLayout cardLy;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    /**
     * Bound to the pager only after coupons load, so both tab titles carry the current counts.
     */
    @BindView(R.id.incomeSliding1)
    SlidingTabLayout incomeSliding;
    @BindView(R.id.incomeViewPager1)
    ViewPager incomeViewPager;
    /**
     * Shows the reduce amount of the coupon tapped in the panel; it is cleared each time the panel
     * opens.
     */
    @BindView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @BindView(R.id.cardNum)
    EditText cardNum;

    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 8801;

    private String mUserId;
    private Address mAddress;
    /**
     * Display rows; each is added in the same step as its mOrderGoods entry, so both lists keep
     * the same order.
     */
    private final ArrayList<Goods1> mGoods = new ArrayList<>();
    /**
     * 提交与计价用的商品：goodsId, skuId, count，购物车结算时另有 cartId
     */
    private final JSONArray mOrderGoods = new JSONArray();
    private OrderDetailAdapter mGoodsAdapter;

    /**
     * Both lists are cleared and refilled in place by getCoupons, and the adapters hold these same
     * instances, so notifyDataSetChanged is enough to refresh them.
     */
    private final ArrayList<CouponItem> mUsableCoupons = new ArrayList<>();
    private final ArrayList<CouponItem> mUnusableCoupons = new ArrayList<>();
    /**
     * 与 mUsableCoupons 同位置的用户券 id（CouponItem 里没有）
     */
    private final ArrayList<Integer> mUsableCouponIds = new ArrayList<>();
    private MyCouponAdapter mUsableAdapter;
    private MyCouponAdapter mUnusableAdapter;
    /**
     * 面板里点选的券与已确认使用的券，0 为不用券
     */
    private int mChooseCouponId;
    /**
     * The coupon actually applied, sent to getPrice and the order; it changes only on yesChoose,
     * by copying mChooseCouponId.
     */
    private int mUserCouponId;
    /**
     * 服务器算出的应付金额与赠送潮币
     */
    private double mTotalPrice;
    /**
     * Zero when the quote is a 潮币 payment; passed on as sendIntegral only when above zero.
     */
    private int mGiveIntegral;

    @Override
    protected int initView() {
        return R.layout.activity_confirmation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        // The user id stored under "ui" is sent with every request on this screen.
        mUserId = PreferencesUtil.getString("ui", true);
        mGoodsAdapter = new OrderDetailAdapter(R.layout.item_orderdetail_list2, mGoods, this);
        // Vertical scrolling is switched off for the goods list, so it never scrolls on its own.
        mRvGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);

        mUsableAdapter = new MyCouponAdapter(R.layout.item_order_coupon, mUsableCoupons, 0);
        mUnusableAdapter = new MyCouponAdapter(R.layout.item_order_coupon, mUnusableCoupons, 0);
        // Page 0 lists usable coupons and page 1 unusable ones; the pager always adds and removes
        // these same two views, and each view is its own key in isViewFromObject.
        final List<RecyclerView> pages = Arrays.asList(couponList(mUsableAdapter), couponList(mUnusableAdapter));
        incomeViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The coupon panel starts hidden and opens only through couponLy.
        dialogBg.setVisibility(View.GONE);
        cardLy.setVisibility(View.GONE);

        // The address lookup and the goods load run at the same time; getAddress applies its
        // result only if the user has not already picked an address.
        getAddress();
        // The type defaults to 1, so any value other than 2 takes the single-product path.
        if (getIntent().getIntExtra("type", 1) == 2) {
            getCartGoods(getIntent().getStringExtra("cartIds"));
        } else {
            getGoods(getIntent().getStringExtra("goodsId"));
        }
    }

    private RecyclerView couponList(MyCouponAdapter adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void initEvent() {
        // One listener serves a row tap and any child tap other than the explanation controls, so
        // both pick the coupon.
        BaseQuickAdapter.OnItemClickListener choose = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseCoupon(position);
            }
        };
        mUsableAdapter.setOnItemClickListener(choose);
        mUsableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The showMoreImage and goTohtml children expand or collapse the coupon's
                // explanation instead of choosing it.
                if (view.getId() == R.id.showMoreImage || view.getId() == R.id.goTohtml) {
                    toggleExplain(mUsableCoupons.get(position), mUsableAdapter);
                } else {
                    chooseCoupon(position);
                }
            }
        });
        // Unusable coupons can only be expanded, never chosen; any other tap shows a toast.
        mUnusableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showShort("该优惠券不满足使用条件");
            }
        });
        mUnusableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.showMoreImage || view.getId() == R.id.goTohtml) {
                    toggleExplain(mUnusableCoupons.get(position), mUnusableAdapter);
                } else {
                    ToastUtil.showShort("该优惠券不满足使用条件");
                }
            }
        });
    }

    private void toggleExplain(CouponItem item, MyCouponAdapter adapter) {
        // isShow flips between 1 and 0, and any other value becomes 1; for example 0 gives 1, 1
        // gives 0, 2 gives 1. The whole list is then redrawn.
        item.setIsShow(item.getIsShow() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    private void chooseCoupon(int position) {
        // position indexes both mUsableCoupons and mUsableCouponIds, which getCoupons fills in
        // step. This only records a pending choice and shows its amount; nothing is re-quoted
        // until yesChoose.
        CouponItem item = mUsableCoupons.get(position);
        mChooseCouponId = mUsableCouponIds.get(position);
        tvCouponMoney.setText("-￥" + item.getQueryUserCouponCenterVO().getReduce());
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.rl_confirmation_add, R.id.ll_confirmation_addressInfo,
            R.id.ivPayType, R.id.couponLy, R.id.dialogBg, R.id.closeImage, R.id.yesChoose,
            R.id.tv_confirmation_submit, R.id.deliveryAgreement})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.rl_confirmation_add:
            case R.id.ll_confirmation_addressInfo:
                startActivityForResult(new Intent(this, AddressManageActivity.class)
                        .putExtra("order", true)
                        .putExtra("goType", 1), REQUEST_ADDRESS);
                break;
            case R.id.ivPayType:
                // 选中为潮币支付（扣潮币，另收服务费），否则现金支付并赠送潮币
                ivPayType.setSelected(!ivPayType.isSelected());
                getPrice();
                break;
            case R.id.couponLy:
                // With no usable coupons the panel does not open at all.
                if (mUsableCoupons.isEmpty()) {
                    ToastUtil.showShort("暂无可用优惠券");
                    return;
                }
                // Opening resets the pending choice to the applied coupon and clears the shown
                // amount, so closing without confirming leaves the applied coupon unchanged.
                mChooseCouponId = mUserCouponId;
                tvCouponMoney.setText("");
                dialogBg.setVisibility(View.VISIBLE);
                break;
            case R.id.dialogBg:
            case R.id.closeImage:
                dialogBg.setVisibility(View.GONE);
                break;
            case R.id.yesChoose:
                dialogBg.setVisibility(View.GONE);
                // This is the only place a pending choice becomes the applied coupon; the new
                // price is then fetched.
                mUserCouponId = mChooseCouponId;
                getPrice();
                break;
            case R.id.deliveryAgreement:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.getBasicUrl4() + "agreement.html")));
                break;
            case R.id.tv_confirmation_submit:
                // Submission needs both an address and at least one order row before the key chain
                // starts.
                if (mAddress == null) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                if (mOrderGoods.isEmpty()) {
                    ToastUtil.showShort("商品信息有变动");
                    return;
                }
                getRSAKey();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an "address" extra, leaves the current address as
        // it is.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null && data.hasExtra("address")) {
            showAddress((Address) data.getParcelableExtra("address"));
        }
    }

    private void showAddress(Address address) {
        mAddress = address;
        // A null address shows the "add address" row and hides the details row; otherwise the
        // reverse.
        mRlAdd.setVisibility(address == null ? View.VISIBLE : View.GONE);
        mLlAddressInfo.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            mTvName.setText(address.getTrueName());
            mTvPhone.setText(address.getMobile());
            // The area name and detail are joined with no separator.
            mTvAddress.setText(address.getAreaName() + address.getAreaInfo());
        }
    }

    /**
     * 默认收货地址（商品地址 addressType 1），没有默认时取第一个
     */
    private void getAddress() {
        // Reads one page of up to 150 addresses of type 1.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", mUserId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType", 1)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            List<Address> list = JSON.parseArray(JSON.parseObject(body.getString("data")).getString("result"), Address.class);
                            Address chosen = null;
                            // The first address is kept as a fallback, and a default one replaces
                            // it and ends the loop. For [A not default, B default, C default] the
                            // result is A, then B, and the loop stops at B. An empty list leaves
                            // null, which shows the add prompt.
                            for (Address a : list) {
                                if (chosen == null || "1".equals(a.getIsDefault())) {
                                    chosen = a;
                                }
                                if ("1".equals(a.getIsDefault())) {
                                    break;
                                }
                            }
                            // An address the user picked while this request was running is not
                            // overwritten.
                            if (mAddress == null) {
                                showAddress(chosen);
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void getGoods(final String goodsId) {
        OkGo.<JSONObject>get(UrlUtil.getGoodsInfoByIdURL())
                .tag(this)
                .params("goodsId", goodsId)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        JSONObject goods = JSON.parseObject(body.getString("data"));
                        String skuId = getIntent().getStringExtra("skuId");
                        // The product's vipprice is used unless a spec whose id equals skuId
                        // supplies its own; with no match, or no skuId, the product price stays,
                        // and if several specs match, the last one wins.
                        String price = goods.getString("vipprice");
                        JSONArray specs = goods.getJSONArray("specs");
                        if (specs != null) {
                            for (int i = 0; i < specs.size(); i++) {
                                if (specs.getJSONObject(i).getString("id").equals(skuId)) {
                                    price = specs.getJSONObject(i).getString("vipprice");
                                }
                            }
                        }
                        // The quantity defaults to 1 when the extra is missing.
                        int count = getIntent().getIntExtra("count", 1);
                        addGoods(goods.getIntValue("id"), goods.getString("goodsName"), goods.getString("imgUrl"),
                                price, goods.getIntValue("priceType"), goods.getIntValue("integral"), count,
                                getIntent().getStringExtra("specInfo"));
                        JSONObject orderGoods = new JSONObject();
                        orderGoods.put("goodsId", goods.getIntValue("id"));
                        // A missing skuId is sent as an empty string.
                        orderGoods.put("skuId", skuId == null ? "" : skuId);
                        orderGoods.put("count", count);
                        mOrderGoods.add(orderGoods);
                        goodsLoaded();
                    }
                });
    }

    private void getCartGoods(final String cartIds) {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsCartAllByUserId())
                .tag(this)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        // Splitting "3,5," gives ["3","5"], because split drops trailing empty
                        // strings. Rows not in that list, or whose effectiveState is not 1, are
                        // skipped without notice.
                        List<String> ids = Arrays.asList(cartIds.split(","));
                        for (Object o : JSON.parseArray(body.getString("data"))) {
                            JSONObject cart = (JSONObject) o;
                            if (!ids.contains(cart.getString("id")) || cart.getIntValue("effectiveState") != 1) {
                                continue;
                            }
                            addGoods(cart.getIntValue("goodsId"), cart.getString("goodsName"), cart.getString("photoUrl"),
                                    cart.getString("price"), cart.getIntValue("priceType"), cart.getIntValue("integral"),
                                    cart.getIntValue("count"), cart.getString("specInfo"));
                            JSONObject orderGoods = new JSONObject();
                            orderGoods.put("goodsId", cart.getIntValue("goodsId"));
                            orderGoods.put("skuId", cart.getString("skuId"));
                            orderGoods.put("count", cart.getIntValue("count"));
                            // Only the cart path adds cartId to an order row.
                            orderGoods.put("cartId", cart.getIntValue("id"));
                            mOrderGoods.add(orderGoods);
                        }
                        goodsLoaded();
                    }
                });
    }

    private void addGoods(int goodsId, String name, String photoUrl, String price, int priceType, int integral, int count, String spec) {
        Goods1 goods = new Goods1();
        goods.setGoodsId(goodsId);
        goods.setGoodsName(name);
        goods.setPhotoType("1");
        goods.setPhotoUrl(photoUrl);
        // The price string must parse as a number, or parseDouble throws.
        goods.setPrice(Double.parseDouble(price));
        goods.setPriceType(priceType);
        // The per-unit 潮币 is multiplied by the quantity, e.g. 20 per unit with count 3 gives 60
        // for both integral fields.
        goods.setIntegral(integral * count);
        goods.setGiveIntegral(integral * count);
        goods.setCount(count);
        goods.setSpecInfo(spec);
        goods.setShow(0);
        mGoods.add(goods);
    }

    /**
     * Runs once per load, even when no cart rows were kept, in which case the count is 0 and both
     * queries still go out.
     */
    private void goodsLoaded() {
        mGoodsAdapter.notifyDataSetChanged();
        // Sums the quantities of all rows, e.g. rows of 2 and 3 show "共5件商品".
        int count = 0;
        for (Goods1 goods : mGoods) {
            count += goods.getCount();
        }
        mTvCount.setText("共" + count + "件商品");
        // The coupon query and the price quote both send the finished mOrderGoods and run at the
        // same time.
        getCoupons();
        getPrice();
    }

    private void getCoupons() {
        OkGo.<JSONObject>get(UrlUtil.queryAvailableUserCoupon())
                .tag(this)
                .params("userId", mUserId)
                .params("goodsList", mOrderGoods.toJSONString())
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mUsableCoupons.clear();
                            mUsableCouponIds.clear();
                            // Each usable entry is read twice, as a CouponItem and for its raw
                            // "id", so a coupon and its user-coupon id share an index.
                            for (Object o : JSON.parseArray(body.getString("usableCoupon"))) {
                                mUsableCoupons.add(JSON.parseObject(o.toString(), CouponItem.class));
                                mUsableCouponIds.add(((JSONObject) o).getInteger("id"));
                            }
                            mUnusableCoupons.clear();
                            mUnusableCoupons.addAll(JSON.parseArray(body.getString("unUsableCoupon"), CouponItem.class));
                            mUsableAdapter.notifyDataSetChanged();
                            mUnusableAdapter.notifyDataSetChanged();
                            incomeSliding.setViewPager(incomeViewPager, new String[]{"可用优惠券(" + mUsableCoupons.size() + ")",
                                    "不可用优惠券(" + mUnusableCoupons.size() + ")"});
                            tvCoupon.setText(mUsableCoupons.isEmpty() ? "暂无可用" : mUsableCoupons.size() + "张可用");
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 按所选的券与支付方式由服务器计算运费、优惠、服务费、应付与潮币
     */
    private void getPrice() {
        OkGo.<JSONObject>get(UrlUtil.chooseACoupon())
                .tag(this)
                .params("userId", mUserId)
                .params("goodsList", mOrderGoods.toJSONString())
                .params("userCouponId", mUserCouponId)
                .params("payType", ivPayType.isSelected() ? 1 : 0)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            double shipPrice = body.getDoubleValue("shipPrice");
                            // A shipping price of zero or less shows "包邮".
                            mTvExpress.setText(shipPrice > 0 ? "￥" + StringUtil.doubleFormat(shipPrice) : "包邮");
                            mTvTotal.setText("￥" + StringUtil.doubleFormat(body.getDoubleValue("goodsAmount")));
                            myServerPrice.setText("￥" + StringUtil.doubleFormat(body.getDoubleValue("serviceMoney")));
                            double couponMoney = body.getDoubleValue("couponMoney");
                            // Without a discount, tvCoupon keeps its earlier text, such as the
                            // usable count.
                            if (couponMoney > 0) {
                                tvCoupon.setText("-￥" + StringUtil.doubleFormat(couponMoney));
                            }
                            // Used only for display; the amount handed to payment comes from the
                            // order reply.
                            mTotalPrice = body.getDoubleValue("totalprice");
                            // priceType 1 in the quote means a 潮币 payment: totalIntegral is
                            // deducted, so none is given back.
                            if (body.getIntValue("priceType") == 1) {
                                mGiveIntegral = 0;
                                mTvCoupon.setText("-" + body.getIntValue("totalIntegral") + "潮币");
                            } else {
                                mGiveIntegral = body.getIntValue("totalIntegral");
                                mTvCoupon.setText("+" + mGiveIntegral + "潮币");
                            }
                            mTvTotal2.setText("实付：￥" + StringUtil.doubleFormat(mTotalPrice));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Fetches key data, encrypts it with the embedded RSA public key, Base64-encodes it and passes
     * it to getAESKey.
     */
    private void getRSAKey() {
        OkGo.<JSONObject>get(UrlUtil.getOrderRSAKey())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            String data = body.getString("data");
                            try {
                                // If encryption throws, the stack trace is printed and data keeps
                                // the unencrypted value it already held.
                                data = Base64.encode(RSAUtils.encryptByPublicKey(data.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAESKey(data);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Sends the RSA-encrypted data with the platform type; the reply's data is the AES key for the
     * order body.
     */
    private void getAESKey(String rsaKey) {
        OkGo.<JSONObject>get(UrlUtil.getOrderAESKey())
                .tag(this)
                .params("type", "android")
                .params("data", rsaKey)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            addOrderInfo(body.getString("data"));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void addOrderInfo(String key) {
        // The order carries the address id, the same goods rows used for quoting, the applied
        // coupon, the pay type and the trimmed remark.
        JSONObject order = new JSONObject();
        order.put("userId", mUserId);
        order.put("addressId", mAddress.getId());
        order.put("goodsList", mOrderGoods);
        order.put("userCouponId", mUserCouponId);
        order.put("payType", ivPayType.isSelected() ? 1 : 0);
        order.put("msg", mEtRemark.getText().toString().trim());
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // The order JSON is AES-encrypted with the fetched key, Base64-encoded and wrapped in
            // an org.json object as the request body; if encryption throws, the body is posted
            // without that field.
            jsonObject.put("", Base64.encode(AesEncryptUtils.aesEncryptToBytes(order.toJSONString(), key)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getNewAddOrderInfoURL())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", body.getString("orderId"));
                            bundle.putBoolean("type", false);
                            bundle.putInt("goodsType", 1);
                            // The payment screen gets the server's order id and total, not the
                            // locally quoted mTotalPrice.
                            bundle.putDouble("amount", body.getDoubleValue("totalprice"));
                            // sendIntegral is empty when the quote gave no 潮币, as in a 潮币 payment.
                            bundle.putString("sendIntegral", mGiveIntegral > 0 ? String.valueOf(mGiveIntegral) : "");
                            bundle.putBoolean("isCloseLastActivity", true);
                            bundle.putSerializable("closeActivity", ConfirmationActivity.class);
                            startActivity(RechargeActivity.class, bundle);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
