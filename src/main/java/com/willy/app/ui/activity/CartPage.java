/*
 * Drives one cart list for a host screen that binds the views and hands them in. The constructor
 * ties the adapter to mGoods and draws empty totals. initEvent then adds the refresh, load-more
 * and item listeners, and the host forwards its clicks to clickView. getCart appends each page to
 * mGoods and records each item's cart id in mCartIds. Every change to selection, quantity or edit
 * mode ends in showTotal, which recomputes the footer from mGoods. Quantity changes and removals
 * go to the server first, and the list changes only on a 200 reply.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.CartGoodAdapter;
import com.willy.app.entity.CartGood;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * 旧版购物车的逻辑，ShopCartActivity 与 TabCartFragment 共用：10 条一页；勾选与现金切换只在本页；
 * 编辑状态下改数量、删除勾选，否则把勾选的商品去结算。视图由页面绑定后传入。
 */
public class CartPage {

    private final Activity mActivity;
    /**
     * 请求的 tag（页面本身）
     */
    private final Object mTag;
    private final TextView mTvEdit;
    private final SmartRefreshLayout mSrlRefresh;
    private final ImageView mIvAll;
    private final TextView mTvTotal;
    private final TextView mTvIntegral;
    private final TextView mTvCount;
    private final LinearLayout mLlPriceShow;
    private final LinearLayout mLlIntegralShow;

    /**
     * Read once from the "ui" preference when the page is built, so a login after that is not
     * picked up here.
     */
    private String mUserId;
    /**
     * Last page asked for, starting at 1. Load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int mPageNumber = 1;
    private boolean mEdit;
    /**
     * The adapter is built on this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<CartGood> mGoods = new ArrayList<>();
    /**
     * 每个购物车商品的 id（CartGood 里没有）
     */
    private final IdentityHashMap<CartGood, String> mCartIds = new IdentityHashMap<>();
    private CartGoodAdapter mAdapter;

    public CartPage(Activity activity, Object tag, TextView tvTitle, TextView tvEdit, RecyclerView rvList,
                    SmartRefreshLayout srlRefresh, ImageView ivAll, TextView tvTotal, TextView tvIntegral,
                    TextView tvCount, LinearLayout llPriceShow, LinearLayout llIntegralShow) {
        mActivity = activity;
        mTag = tag;
        mTvEdit = tvEdit;
        mSrlRefresh = srlRefresh;
        mIvAll = ivAll;
        mTvTotal = tvTotal;
        mTvIntegral = tvIntegral;
        mTvCount = tvCount;
        mLlPriceShow = llPriceShow;
        mLlIntegralShow = llIntegralShow;
        tvTitle.setText("购物车");
        mTvEdit.setText("编辑");
        mUserId = PreferencesUtil.getString("ui", true);
        mAdapter = new CartGoodAdapter(R.layout.item_cart_good, mGoods, activity);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(mAdapter);
        // With the list still empty, this hides both total rows and shows a count of 0.
        showTotal();
    }

    /**
     * Call once after construction. Until then no refresh, load-more or item-tap handling happens.
     */
    public void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment so the next page is requested; the error branch in getCart undoes
                // it.
                getCart(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartGood good = mGoods.get(position);
                // The count arrives as a string and must parse as an int, otherwise this tap
                // throws before any case runs.
                int n = Integer.parseInt(good.getCount());
                switch (view.getId()) {
                    case R.id.iv_item_carttab_selector:
                        good.setSelector(!good.isSelector());
                        break;
                    case R.id.ll_item_carttab_cash:
                        good.setCash(!good.isCash());
                        break;
                    case R.id.tv_item_carttab_reduce:
                        // The reduce button stops at 1. Removing an item goes through edit mode
                        // and the bottom button instead.
                        if (n > 1) {
                            // The request is asynchronous. The item keeps its old count until the
                            // server replies 200, and then modifyCount redraws again.
                            modifyCount(good, n - 1);
                        }
                        break;
                    case R.id.tv_item_carttab_increase:
                        modifyCount(good, n + 1);
                        break;
                    default:
                        break;
                }
                // Selector and cash toggles only change the local item, so this redraw and the new
                // totals are what make them visible.
                mAdapter.notifyDataSetChanged();
                showTotal();
            }
        });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_actionbar_right:
                // Every loaded item gets the new edit flag so the adapter can draw it; items
                // loaded later get it in getCart.
                mEdit = !mEdit;
                mTvEdit.setText(mEdit ? "完成" : "编辑");
                for (CartGood good : mGoods) {
                    good.setEdit(mEdit);
                }
                mAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case R.id.rl_carttab_all:
                // The new state is the opposite of what the select-all icon shows. With 2 of 3
                // selected the icon is off, so a tap selects all three.
                boolean all = !mIvAll.isSelected();
                for (CartGood good : mGoods) {
                    good.setSelector(all);
                }
                mAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case R.id.tv_carttab_count:
                // The bottom button does two jobs: in edit mode it deletes the selected rows,
                // otherwise it checks them out.
                String ids = selectedIds();
                if (ids.isEmpty()) {
                    ToastUtil.showShort("请选择商品");
                    return;
                }
                if (mEdit) {
                    removeCart(ids);
                } else {
                    // Checkout passes type 2 and the joined cart ids; the cart itself is not
                    // changed here.
                    mActivity.startActivity(new Intent(mActivity, ConfirmationActivity.class).putExtra("type", 2).putExtra("cartIds", ids));
                }
                break;
        }
    }

    /**
     * Joins the cart ids of the selected goods in list order, each followed by a comma, so ids 7
     * and 9 give "7,9,". With none selected the result is empty, which clickView treats as nothing
     * chosen.
     */
    private String selectedIds() {
        StringBuilder builder = new StringBuilder();
        for (CartGood good : mGoods) {
            if (good.isSelector()) {
                builder.append(mCartIds.get(good)).append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 现金商品（priceType 2）计入现金合计，其余按潮币合计
     */
    private void showTotal() {
        // Example: selected goods A (type 2, price "9.90", count 2) and B (integral "50", count 3)
        // give money 19.8, integral 150 and "结算(2)". Unselected goods add nothing.
        double money = 0;
        int integral = 0;
        int selected = 0;
        for (CartGood good : mGoods) {
            if (good.isSelector()) {
                selected++;
                int n = Integer.parseInt(good.getCount());
                if (good.getPriceType() == 2) {
                    money += Double.parseDouble(good.getPrice()) * n;
                } else {
                    integral += Integer.parseInt(good.getIntegral()) * n;
                }
            }
        }
        // Select-all is lit only when there is at least one item and all of them are selected, so
        // an empty cart never shows it lit.
        mIvAll.setSelected(!mGoods.isEmpty() && selected == mGoods.size());
        mTvTotal.setText(String.format(mActivity.getString(R.string.price_number), StringUtil.doubleFormat(money)));
        mTvIntegral.setText(String.valueOf(integral));
        // A row with a zero total is hidden, so a cart with only coin goods selected shows just
        // the coin row.
        mLlPriceShow.setVisibility(money > 0 ? View.VISIBLE : View.GONE);
        mLlIntegralShow.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
        mTvCount.setText((mEdit ? "删除(" : "结算(") + selected + ")");
    }

    /**
     * Clears the list, the id map and the view before asking for page 1, so a pull-to-refresh or a
     * removal rebuilds the cart from scratch.
     */
    public void reload() {
        mPageNumber = 1;
        mGoods.clear();
        mCartIds.clear();
        mAdapter.notifyDataSetChanged();
        getCart(mPageNumber);
    }

    /**
     * pageNumber is final for the callbacks, so an error rolls back relative to the page this
     * request asked for.
     */
    private void getCart(final int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryGoodsCartURL())
                .tag(mTag)
                .params("userId", mUserId)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Both spinners are stopped because the same request serves refresh and
                        // load-more.
                        mSrlRefresh.finishRefresh();
                        mSrlRefresh.finishLoadMore();
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // Load-more stays enabled only while the server reports another page.
                            mSrlRefresh.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            for (Object o : JSON.parseArray(body.getString("result"))) {
                                CartGood good = JSON.parseObject(o.toString(), CartGood.class);
                                // The cart row id is read from the raw JSON object, since CartGood
                                // has no field for it, and is keyed by the item itself.
                                // IdentityHashMap compares keys with ==, so two equal-looking
                                // items keep separate ids.
                                mCartIds.put(good, ((JSONObject) o).getString("id"));
                                // New items take the current edit mode, so a page loaded while
                                // editing looks like the rest.
                                good.setEdit(mEdit);
                                mGoods.add(good);
                            }
                            mAdapter.notifyDataSetChanged();
                            showTotal();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        mSrlRefresh.finishRefresh();
                        mSrlRefresh.finishLoadMore();
                        // Page 1 stays at 1; a failed later page is undone. A failed page 3 sets
                        // mPageNumber back to 2, so the next load-more asks for 3 again.
                        if (pageNumber > 1) {
                            mPageNumber = pageNumber - 1;
                        }
                    }
                });
    }

    /**
     * Sends the new count for the item's cart id. On 200 it writes the count into the item and
     * redraws; otherwise it shows the server message and the item keeps its old count.
     */
    private void modifyCount(final CartGood good, final int count) {
        OkGo.<JSONObject>post(UrlUtil.getModifyGoodsCartCountURL())
                .tag(mTag)
                .params("id", mCartIds.get(good))
                .params("count", count)
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            good.setCount(String.valueOf(count));
                            mAdapter.notifyDataSetChanged();
                            showTotal();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Removes the comma-joined cart ids in one request and, on 200, reloads from page 1 instead of
     * deleting rows locally.
     */
    private void removeCart(String ids) {
        OkGo.<JSONObject>post(UrlUtil.getRemoveGoodsCartURL())
                .tag(mTag)
                .params("ids", ids)
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            reload();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
