/*
 * Shows the user's shopping cart as one RecyclerView inside a single-page ViewPager, and reloads
 * it from the server when the fragment resumes while visible, is unhidden, or is pulled to
 * refresh. getCart splits the server rows into effective and invalid items and keeps each parsed
 * item's raw JSON in mCartRows, because the cart id, goodsId and skuId are read from there. It
 * then builds mRows as effective items, then a CarTitle header, then invalid items. Every change
 * to the cart is a request whose success handler calls getCart, so the lists change only when a
 * new server copy arrives. The spec panel loads one item's SKUs, tracks the chosen SKU and count
 * against stock, and posts both back.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.app.R;
import com.willy.app.adapter.NewCartAdapter;
import com.willy.app.adapter.NewSpecAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.CarTitle;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.NewCarItem;
import com.willy.app.entity.NewSpec;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.ConfirmationActivity;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * 购物车（MainActivity 第三个标签，登录后才能进入）。有效商品在前，失效商品在“失效宝贝”标题下。
 * 勾选、全选、改数量、改规格都先提交服务器再刷新；编辑状态下可删除或移入收藏；
 * 结算把勾选的购物车 id 交给确认订单页。
 */
public class TabNewCarFragment extends BaseFragment {

    @BindView(R.id.typeTab)
    SlidingTabLayout typeTab;
    @BindView(R.id.cartViewPager)
    ViewPager cartViewPager;
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.totalIntegral)
    TextView totalIntegral;
    @BindView(R.id.gotoPrice)
    TextView gotoPrice;
    @BindView(R.id.allcheck)
    ImageView allcheck;
    @BindView(R.id.editCart)
    TextView editCart;
    @BindView(R.id.goTpOrder)
    LinearLayout goTpOrder;
    @BindView(R.id.delectCart)
    LinearLayout delectCart;
    @BindView(R.id.moveToFa)
    TextView moveToFa;
    /**
     * Overlay for changing one item's spec; shown only after SKUs load in showSpecPanel, hidden by
     * shoppingCartClose or a successful modifySku.
     */
    @BindView(R.id.showSpec)
    RelativeLayout showSpec;
    @BindView(R.id.specImage)
    ImageView specImage;
    @BindView(R.id.priceType1)
    LinearLayout priceType1;
    @BindView(R.id.priceType2)
    LinearLayout priceType2;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sendIngeter)
    TextView sendIngeter;
    @BindView(R.id.mInteger)
    TextView mInteger;
    @BindView(R.id.specInfo)
    TextView specInfo;
    @BindView(R.id.lv1Ly)
    LinearLayout lv1Ly;
    @BindView(R.id.lv2Ly)
    LinearLayout lv2Ly;
    @BindView(R.id.lv1Rec)
    RecyclerView lv1Rec;
    @BindView(R.id.lv2Rec)
    RecyclerView lv2Rec;
    @BindView(R.id.markPrice)
    TextView markPrice;
    @BindView(R.id.lv1Name)
    TextView lv1Name;
    @BindView(R.id.lv2Name)
    TextView lv2Name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.Goodscount)
    TextView Goodscount;
    @BindView(R.id.showSpecly)
    LinearLayout showSpecly;
    @BindView(R.id.carRef)
    SmartRefreshLayout carRef;
    /**
     * Visible only when mRows is empty after a successful load, meaning no effective and no
     * invalid items.
     */
    @BindView(R.id.noGoodsShow)
    RelativeLayout noGoodsShow;
    @BindView(R.id.leftIv)
    ImageView leftIv;

    /**
     * Read once in initData and sent with the cart query and the move-to-favorite request.
     */
    private String mUserId;
    /**
     * Adapter's backing list; positions in the item click listener index into it, so its order
     * (effective, optional header, invalid) decides what each position is.
     */
    private final ArrayList<MultiItemEntity> mRows = new ArrayList<>();
    /**
     * Filled from rows with effectiveState 1; only these are summed, counted, checked in bulk or
     * sent to checkout.
     */
    private final ArrayList<NewCarItem> mEffective = new ArrayList<>();
    private final ArrayList<NewCarItem> mInvalid = new ArrayList<>();
    /**
     * 每个购物车商品的原始数据：id、goodsId、skuId 不在 NewCarItem 里
     */
    private final IdentityHashMap<NewCarItem, JSONObject> mCartRows = new IdentityHashMap<>();
    /**
     * Keys are compared by identity, so two items whose fields compare equal still keep their own
     * raw rows.
     */
    private NewCartAdapter mCartAdapter;
    /**
     * Toggled by editCart; switches the bottom bar between the checkout bar and the delete/move
     * bar.
     */
    private boolean mEdit;

    /**
     * 规格面板：正在改的购物车商品、该商品的规格（id, specInfo, vipprice, stock）、选中的规格与数量
     */
    private NewCarItem mSpecItem;
    /**
     * Raw cart row of mSpecItem; supplies the cart "id" for modifySku and the "skuId" used to
     * preselect the current SKU.
     */
    private JSONObject mSpecRow;
    /**
     * Starts as an empty array so stock() and selectSpec take their no-SKU branches before any SKU
     * list has loaded.
     */
    private JSONArray mSpecs = new JSONArray();
    /**
     * Holds one chip per entry of mSpecs at the same index, so a chip position is also an index
     * into mSpecs.
     */
    private final ArrayList<NewSpec> mNewSpecs = new ArrayList<>();
    private NewSpecAdapter mNewSpecAdapter;
    /**
     * Index of the chosen SKU in mSpecs; mSpecCount is the quantity shown in the panel, changed
     * locally and sent only by modifySku.
     */
    private int mSpecPosition;
    private int mSpecCount;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_new_car, container, false);
    }

    @Override
    protected void initData() {
        mUserId = PreferencesUtil.getString("ui", true);
        mCartAdapter = new NewCartAdapter(R.layout.item_new_cart, mRows, getActivity());
        // The list is built in code and kept in a final local, so the pager's only page always
        // adds and returns this same view.
        final RecyclerView cartList = new RecyclerView(getActivity());
        cartList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartList.setAdapter(mCartAdapter);
        cartViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(cartList);
                return cartList;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // One tab title matches the adapter's single page.
        typeTab.setViewPager(cartViewPager, new String[]{"全部"});
        // Load-more is off because getCart fetches the whole cart in one request.
        carRef.setEnableLoadMore(false);

        // The panel uses only the first spec row, renamed to a single level, and hides the second
        // row.
        mNewSpecAdapter = new NewSpecAdapter(R.layout.item_new_spec, mNewSpecs, getActivity());
        lv1Rec.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        lv1Rec.setAdapter(mNewSpecAdapter);
        lv1Name.setText("规格");
        lv2Ly.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        carRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCart();
            }
        });
        mCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A CarTitle row's buttons act on every invalid item at once, so ids is called
                // with onlyChecked false.
                MultiItemEntity row = mRows.get(position);
                if (row instanceof CarTitle) {
                    if (view.getId() == R.id.moveCollect) {
                        moveToFavorite(ids(mInvalid, false));
                    } else if (view.getId() == R.id.moveDelect) {
                        removeCart(ids(mInvalid, false));
                    }
                    return;
                }
                final NewCarItem item = (NewCarItem) row;
                // The count arrives as a string and is parsed on each click.
                int itemCount = Integer.parseInt(item.getCount());
                switch (view.getId()) {
                    case R.id.chooseImage:
                        // Sends the opposite of the current state (1 becomes 0, anything else
                        // becomes 1); the checkbox changes only after the reload.
                        setChecked(mCartRows.get(item).getString("id"), item.getCheckedState() == 1 ? 0 : 1);
                        break;
                    case R.id.addCar:
                        modifyCount(item, itemCount + 1);
                        break;
                    case R.id.subCar:
                        // At count 1, minus asks for confirmation to delete instead of sending 0;
                        // the dialog's left button confirms the removal.
                        if (itemCount > 1) {
                            modifyCount(item, itemCount - 1);
                        } else {
                            // The cart id is captured before the dialog opens, so the removal
                            // still targets this row if mCartRows is rebuilt meanwhile.
                            final String id = mCartRows.get(item).getString("id");
                            final WarningDialog warningDialog = new WarningDialog(getActivity(), 13);
                            warningDialog.show();
                            warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                                @Override
                                public void onLeftClick() {
                                    warningDialog.dismiss();
                                    removeCart(id);
                                }

                                @Override
                                public void onRightClick() {
                                    warningDialog.dismiss();
                                }
                            });
                        }
                        break;
                    case R.id.tvCarttabSpace:
                        showSpecPanel(item);
                        break;
                    case R.id.carImages:
                    case R.id.goodsName:
                        // The detail screen gets goodsId from the raw row as an int under the
                        // extra "goodId".
                        startActivity(new Intent(getActivity(), CommodityDetailActivity.class).putExtra("goodId", mCartRows.get(item).getIntValue("goodsId")));
                        break;
                    default:
                        break;
                }
            }
        });
        mNewSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a spec chip selects that SKU by position.
                selectSpec(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the tab is visible; onHiddenChanged covers returning to the tab,
        // since showing a hidden fragment does not call onResume.
        if (!isHidden()) {
            getCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCart();
        }
    }

    @OnClick({R.id.gotoPrice, R.id.allcheck, R.id.allcheckTv, R.id.editCart, R.id.moveToFa, R.id.leftIv,
            R.id.carDelect, R.id.shoppingCartClose, R.id.subCar, R.id.addCar, R.id.upDataCart})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                EventBusUtil.post(new MessageEvent<>(1118482));
                break;
            case R.id.editCart:
                // Edit mode only swaps the bottom bars; it changes no cart data.
                mEdit = !mEdit;
                editCart.setText(mEdit ? "完成" : "编辑");
                goTpOrder.setVisibility(mEdit ? View.GONE : View.VISIBLE);
                delectCart.setVisibility(mEdit ? View.VISIBLE : View.GONE);
                break;
            case R.id.allcheck:
            case R.id.allcheckTv:
                if (mEffective.isEmpty()) {
                    return;
                }
                // When every effective item is checked, all are set to 0; otherwise all are set to
                // 1. Example: 3 items with 2 checked gives allChecked false, so all three ids are
                // sent with state 1.
                setChecked(ids(mEffective, false), allChecked() ? 0 : 1);
                break;
            case R.id.gotoPrice:
                if (checkedCount() == 0) {
                    ToastUtil.showShort("请选择要结算的商品");
                    return;
                }
                // Checkout passes type 2 and the checked cart ids, for example "5,9,".
                startActivity(new Intent(getActivity(), ConfirmationActivity.class)
                        .putExtra("type", 2)
                        .putExtra("cartIds", ids(mEffective, true)));
                break;
            case R.id.moveToFa:
                if (checkedCount() == 0) {
                    ToastUtil.showShort("请选择商品");
                    return;
                }
                moveToFavorite(ids(mEffective, true));
                break;
            case R.id.carDelect:
                if (checkedCount() == 0) {
                    ToastUtil.showShort("请选择商品");
                    return;
                }
                removeCart(ids(mEffective, true));
                break;
            case R.id.shoppingCartClose:
                showSpec.setVisibility(View.GONE);
                break;
            // These minus and plus buttons belong to the spec panel, not to a cart row; they stay
            // within 1 and stock() and change only the local count.
            case R.id.subCar:
                if (mSpecCount > 1) {
                    mSpecCount--;
                    count.setText(String.valueOf(mSpecCount));
                }
                break;
            case R.id.addCar:
                if (mSpecCount < stock()) {
                    mSpecCount++;
                    count.setText(String.valueOf(mSpecCount));
                } else {
                    ToastUtil.showShort("库存不足");
                }
                break;
            case R.id.upDataCart:
                modifySku();
                break;
            default:
                break;
        }
    }

    /**
     * 购物车 id 拼成 "1,2," 的形式；onlyChecked 时只取勾选的
     */
    private String ids(List<NewCarItem> items, boolean onlyChecked) {
        StringBuilder builder = new StringBuilder();
        for (NewCarItem item : items) {
            if (!onlyChecked || item.getCheckedState() == 1) {
                builder.append(mCartRows.get(item).getString("id")).append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Counts only effective items, so a checked state on an invalid item never reaches the totals
     * or the checkout count.
     */
    private int checkedCount() {
        int n = 0;
        for (NewCarItem item : mEffective) {
            if (item.getCheckedState() == 1) {
                n++;
            }
        }
        return n;
    }

    private boolean allChecked() {
        // False for an empty cart, so the select-all icon shows unchecked when there is nothing to
        // select.
        return !mEffective.isEmpty() && checkedCount() == mEffective.size();
    }

    /**
     * 勾选的有效商品合计现金与潮币
     */
    private void showTotal() {
        // Prices and integrals are parsed from strings and multiplied by count. Example: price
        // "12.5" with count 2 and integral "3" gives 25.0 and 6.
        double money = 0;
        int integral = 0;
        for (NewCarItem item : mEffective) {
            if (item.getCheckedState() == 1) {
                int n = Integer.parseInt(item.getCount());
                money += Double.parseDouble(item.getPrice()) * n;
                integral += Integer.parseInt(item.getIntegral()) * n;
            }
        }
        totalPrice.setText("合计: ￥" + StringUtil.doubleFormat(money));
        totalIntegral.setText("潮币: " + integral);
        gotoPrice.setText("结算(" + checkedCount() + ")");
        allcheck.setImageResource(allChecked() ? R.drawable.icon_check : R.drawable.icon_uncheck);
        // The badge counts effective and invalid items together.
        carNumber.setText("(" + (mEffective.size() + mInvalid.size()) + ")");
    }

    private void getCart() {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsCartAllByUserId())
                .tag(this)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // finishRefresh is called here as well as in onSuccess, so the refresh
                        // spinner also stops when the request fails.
                        carRef.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        carRef.finishRefresh();
                        JSONObject body = response.body();
                        // On a non-200 code the old lists stay in place and only the server
                        // message is shown.
                        if (body.getInteger("code") == 200) {
                            mEffective.clear();
                            mInvalid.clear();
                            mCartRows.clear();
                            // Each element is parsed into a NewCarItem and its raw object is kept,
                            // so mCartRows is rebuilt alongside the two lists.
                            for (Object o : JSON.parseArray(body.getString("data"))) {
                                NewCarItem item = JSON.parseObject(o.toString(), NewCarItem.class);
                                mCartRows.put(item, (JSONObject) o);
                                if (item.getEffectiveState() == 1) {
                                    mEffective.add(item);
                                } else {
                                    mInvalid.add(item);
                                }
                            }
                            mRows.clear();
                            mRows.addAll(mEffective);
                            // The header row appears only when invalid items exist, and it carries
                            // their count.
                            if (!mInvalid.isEmpty()) {
                                CarTitle title = new CarTitle();
                                title.setNoGoodsNum(String.valueOf(mInvalid.size()));
                                mRows.add(title);
                                mRows.addAll(mInvalid);
                            }
                            mCartAdapter.notifyDataSetChanged();
                            noGoodsShow.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
                            showTotal();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * ids is a comma-joined string from ids(); state is 0 or 1; CartCallback reloads the cart on
     * success.
     */
    private void setChecked(String ids, int checkedState) {
        OkGo.<JSONObject>post(UrlUtil.modifyGoodsCartcheckedStateByIds())
                .tag(this)
                .params("ids", ids)
                .params("checkedState", checkedState)
                .execute(new CartCallback());
    }

    /**
     * Sends the absolute new count, not a change relative to the current count.
     */
    private void modifyCount(NewCarItem item, int newCount) {
        OkGo.<JSONObject>post(UrlUtil.getModifyGoodsCartCountURL())
                .tag(this)
                .params("id", mCartRows.get(item).getString("id"))
                .params("count", newCount)
                .execute(new CartCallback());
    }

    private void removeCart(String ids) {
        OkGo.<JSONObject>post(UrlUtil.removeGoodsCartByIds())
                .tag(this)
                .params("ids", ids)
                .execute(new CartCallback());
    }

    /**
     * Uses its own callback so a success toast is shown before the reload.
     */
    private void moveToFavorite(String ids) {
        OkGo.<JSONObject>post(UrlUtil.batchMoveFavorite())
                .tag(this)
                .params("userId", mUserId)
                .params("ids", ids)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("已移入收藏");
                            getCart();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 改动成功后重新加载购物车，失败时提示服务器的原因
     */
    private class CartCallback extends JsonObjectCallback {
        CartCallback() {
            super(getActivity());
        }

        @Override
        public void onSuccess(Response<JSONObject> response) {
            JSONObject body = response.body();
            if (body.getInteger("code") == 200) {
                getCart();
            } else {
                ToastUtil.showShort(body.getString("message"));
            }
        }
    }

    /**
     * The count and image come from the cart row at once; priceType "1" shows the priceType2
     * layout instead of priceType1. The panel opens only after the SKU request succeeds.
     */
    private void showSpecPanel(final NewCarItem item) {
        mSpecItem = item;
        mSpecRow = mCartRows.get(item);
        mSpecCount = Integer.parseInt(item.getCount());
        count.setText(String.valueOf(mSpecCount));
        Glide.with(this).load("http://image.shop.example/consumer/" + item.getPhotoUrl()).into(specImage);
        boolean coin = "1".equals(item.getPriceType());
        priceType1.setVisibility(coin ? View.GONE : View.VISIBLE);
        priceType2.setVisibility(coin ? View.VISIBLE : View.GONE);
        OkGo.<JSONObject>get(UrlUtil.queryGoodsSkuInfo())
                .tag(this)
                .params("goodsId", mCartRows.get(item).getString("goodsId"))
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            mSpecs = JSON.parseArray(body.getString("data"));
                            mNewSpecs.clear();
                            int current = 0;
                            for (int i = 0; i < mSpecs.size(); i++) {
                                NewSpec spec = new NewSpec();
                                spec.setValue(mSpecs.getJSONObject(i).getString("specInfo"));
                                mNewSpecs.add(spec);
                                // Preselects the SKU whose id equals the row's skuId; with no
                                // match the first SKU (index 0) is chosen.
                                if (mSpecs.getJSONObject(i).getString("id").equals(mSpecRow.getString("skuId"))) {
                                    current = i;
                                }
                            }
                            lv1Ly.setVisibility(mSpecs.isEmpty() ? View.GONE : View.VISIBLE);
                            selectSpec(current);
                            showSpec.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Marks exactly one chip as checked. With no SKUs, the price falls back to the cart item's own
     * price and the spec and stock texts are cleared.
     */
    private void selectSpec(int position) {
        mSpecPosition = position;
        for (int i = 0; i < mNewSpecs.size(); i++) {
            mNewSpecs.get(i).setCheckNow(i == position ? 1 : 0);
        }
        mNewSpecAdapter.notifyDataSetChanged();
        if (mSpecs.isEmpty()) {
            specInfo.setText("");
            Goodscount.setText("");
            price.setText("￥" + mSpecItem.getPrice());
        } else {
            JSONObject spec = mSpecs.getJSONObject(position);
            specInfo.setText("已选：" + spec.getString("specInfo"));
            Goodscount.setText("库存" + spec.getString("stock") + "件");
            price.setText("￥" + spec.getString("vipprice"));
        }
        sendIngeter.setText("赠" + mSpecItem.getIntegral() + "潮币");
        mInteger.setText(mSpecItem.getIntegral() + "潮币");
        markPrice.setText("￥" + mSpecItem.getPrice());
        // The count is clamped to the new SKU's stock, but never below 1. Example: count 5 with
        // stock 3 gives 3; stock 0 gives 1.
        if (mSpecCount > stock()) {
            mSpecCount = Math.max(1, stock());
            count.setText(String.valueOf(mSpecCount));
        }
    }

    /**
     * With no SKUs, stock is unbounded, so the panel's plus button is never blocked.
     */
    private int stock() {
        if (mSpecs.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        return mSpecs.getJSONObject(mSpecPosition).getIntValue("stock");
    }

    /**
     * With no SKUs, skuId is sent as "". On success the panel closes and the cart reloads, so the
     * row shows what the server stored.
     */
    private void modifySku() {
        OkGo.<JSONObject>post(UrlUtil.modifyGoodsCartSku())
                .tag(this)
                .params("id", mSpecRow.getString("id"))
                .params("skuId", mSpecs.isEmpty() ? "" : mSpecs.getJSONObject(mSpecPosition).getString("id"))
                .params("count", mSpecCount)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            showSpec.setVisibility(View.GONE);
                            getCart();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
