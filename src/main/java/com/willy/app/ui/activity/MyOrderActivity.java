/*
 * Shows the user's orders of two kinds, store orders and mall orders, each with four status tabs,
 * as one flat RecyclerView list paged from the server. showSide picks the kind and its adapter and
 * calls selectTab, which calls reload. reload resets paging, bumps mLoadSeq and empties three
 * parallel lists before getOrders fetches page 1; pull-to-refresh reloads and load-more asks for
 * the next page. Each reply is flattened into rows (an order header, one row per goods item and,
 * for store orders, a closing count row), each with a matching key and store name. A reply is
 * dropped if the side or the load sequence changed while it was pending.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MyOrderAdapter;
import com.willy.app.adapter.StoreOrderAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Goods;
import com.willy.app.entity.OrderInfo;
import com.willy.app.entity.StoreGoods;
import com.willy.app.entity.StoreOrderCount;
import com.willy.app.entity.StoreOrderInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * 旧版我的订单：左为商家订单（全部/进行中/已完成/退货），右为商城订单（全部/待付款/待发货/待收货），
 * 10 条一页。点订单头或商品看详情；商家订单的“立即使用”出核销码，“确认收货”进详情确认。
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_left)
    TextView mTvActionbarLeft;
    @BindView(R.id.tv_actionbar_right)
    TextView mTvActionbarRight;
    @BindView(R.id.ll_myorder_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_myorder_all)
    TextView mTvAll;
    @BindView(R.id.view_myorder_all)
    View mViewAll;
    @BindView(R.id.tv_myorder_tab1)
    TextView mTvTab1;
    @BindView(R.id.view_myorder_tab1)
    View mViewTab1;
    @BindView(R.id.tv_myorder_tab2)
    TextView mTvTab2;
    @BindView(R.id.view_myorder_tab2)
    View mViewTab2;
    @BindView(R.id.tv_myorder_tab3)
    TextView mTvTab3;
    @BindView(R.id.view_myorder_tab3)
    View mViewTab3;
    @BindView(R.id.rv_myorder_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_myorder_refresh)
    SmartRefreshLayout mSrlRefresh;

    /**
     * Labels by tab index 0 to 3; the same index is kept in mTab and turned into the server's
     * status filter.
     */
    private static final String[] STORE_TABS = {"全部", "进行中", "已完成", "退货"};
    private static final String[] MALL_TABS = {"全部", "待付款", "待发货", "待收货"};

    /**
     * true：商城订单；false：商家订单
     */
    private boolean mIsMall;
    /**
     * Selected tab, 0 to 3, as set by selectTab.
     */
    private int mTab;
    /**
     * Page last requested; starts at 1, is reset to 1 by reload and is raised before each
     * load-more.
     */
    private int mPageNumber = 1;
    /**
     * Tells a reply which spinner to close: set true by pull-to-refresh and false by load-more;
     * tab and side changes leave it unchanged.
     */
    private boolean mUpOrDown;
    /**
     * Bumped by every reload; each request keeps the value it started with and its reply is thrown
     * away once they differ.
     */
    private int mLoadSeq;
    private String mUserId;
    /**
     * Shared by both adapters; only the one currently attached to the RecyclerView is notified.
     */
    private ArrayList<MultiItemEntity> mRows;
    /**
     * 与 mRows 同位置：商城行为订单 id，商家行为订单号
     */
    private ArrayList<Object> mRowKeys;
    /**
     * Same positions as mRows: the store name on store rows, empty on mall rows; handed to the QR
     * code screen.
     */
    private ArrayList<String> mRowStoreNames;
    private MyOrderAdapter mMyOrderAdapter;
    private StoreOrderAdapter mStoreOrderAdapter;
    /**
     * Formats the mall addtime, which is read as epoch milliseconds.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int initView() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserId = PreferencesUtil.getString("ui", true);
        mRows = new ArrayList<>();
        mRowKeys = new ArrayList<>();
        mRowStoreNames = new ArrayList<>();
        mMyOrderAdapter = new MyOrderAdapter(mRows, this);
        // Both adapters wrap the same mRows, so switching sides only swaps which adapter is
        // attached.
        mStoreOrderAdapter = new StoreOrderAdapter(mRows, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts on the store side at tab 0, which also issues the first load.
        showSide(false);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is raised before the request; onError lowers it again if this load
                // fails and no reload has happened since.
                getOrders(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                reload();
            }
        });
        BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row of an order (header, goods or count) carries that order's key, so a
                // tap anywhere on it finds the order.
                Object key = mRowKeys.get(position);
                switch (view.getId()) {
                    case R.id.rl_item_myorder_lv0:
                    case R.id.ll_item_myorder_lv1:
                        if (mIsMall) {
                            // Mall keys are boxed int ids and store keys String order numbers, as
                            // addMallOrder and addStoreOrder store them, so the cast follows
                            // mIsMall.
                            startActivity(new Intent(MyOrderActivity.this, OrderDetailActivity.class).putExtra("orderId", (Integer) key));
                        } else {
                            startActivity(new Intent(MyOrderActivity.this, StoreOrderDetailActivity.class).putExtra("orderNo", (String) key));
                        }
                        break;
                    case R.id.tv_item_order_bottom_payment_sure:
                        // The right label set in addStoreOrder picks the target: 立即使用 opens the QR
                        // code screen with order number and store name, any other label opens the
                        // store order detail.
                        if ("立即使用".equals(((StoreOrderCount) mRows.get(position)).getRight())) {
                            startActivity(new Intent(MyOrderActivity.this, OrderQrCodeActivity.class)
                                    .putExtra("orderNo", (String) key)
                                    .putExtra("storeName", mRowStoreNames.get(position)));
                        } else {
                            startActivity(new Intent(MyOrderActivity.this, StoreOrderDetailActivity.class).putExtra("orderNo", (String) key));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // One listener serves both adapters and reads mIsMall at click time to tell them apart.
        mMyOrderAdapter.setOnItemChildClickListener(listener);
        mStoreOrderAdapter.setOnItemChildClickListener(listener);
    }

    @OnClick({R.id.iv_activity_order_actionbar_left, R.id.tv_actionbar_left, R.id.tv_actionbar_right,
            R.id.ll_myorder_all, R.id.ll_myorder_tab1, R.id.ll_myorder_tab2, R.id.ll_myorder_tab3})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;
            case R.id.tv_actionbar_left:
                showSide(false);
                break;
            case R.id.tv_actionbar_right:
                showSide(true);
                break;
            case R.id.ll_myorder_all:
                selectTab(0);
                break;
            case R.id.ll_myorder_tab1:
                selectTab(1);
                break;
            case R.id.ll_myorder_tab2:
                selectTab(2);
                break;
            case R.id.ll_myorder_tab3:
                selectTab(3);
                break;
        }
    }

    private void showSide(boolean mall) {
        mIsMall = mall;
        // The left label stands for the store side and the right for the mall side; exactly one is
        // selected.
        mTvActionbarLeft.setSelected(!mall);
        mTvActionbarRight.setSelected(mall);
        String[] tabs = mall ? MALL_TABS : STORE_TABS;
        mTvAll.setText(tabs[0]);
        mTvTab1.setText(tabs[1]);
        mTvTab2.setText(tabs[2]);
        mTvTab3.setText(tabs[3]);
        // The adapter is swapped before selectTab so reload's notify goes to the adapter now on
        // screen.
        mRvList.setAdapter(mall ? mMyOrderAdapter : mStoreOrderAdapter);
        // Changing sides always returns to tab 0.
        selectTab(0);
    }

    private void selectTab(int tab) {
        mTab = tab;
        // Only the chosen tab's underline is visible; INVISIBLE keeps the others' space so the tab
        // row does not shift.
        mViewAll.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewTab1.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        mViewTab2.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        mViewTab3.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
        reload();
    }

    private void reload() {
        // All three lists are cleared together to stay index-aligned, and the notify shows an
        // empty list while page 1 loads.
        mPageNumber = 1;
        // Invalidates any request still in flight, including a pending load-more.
        mLoadSeq++;
        mRows.clear();
        mRowKeys.clear();
        mRowStoreNames.clear();
        notifyAdapter();
        getOrders(mPageNumber);
    }

    private void notifyAdapter() {
        if (mIsMall) {
            mMyOrderAdapter.notifyDataSetChanged();
        } else {
            mStoreOrderAdapter.notifyDataSetChanged();
        }
    }

    private void getOrders(int pageNumber) {
        // Side and sequence are captured at send time for the staleness check in the callback.
        final boolean mall = mIsMall;
        final int seq = mLoadSeq;
        // The page number itself goes in the start parameter, with 10 orders per page.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(mall ? UrlUtil.getQueryOrderInfoURL1() : UrlUtil.getQueryOrderInfoURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10);
        if (mall) {
            request.params("userId", mUserId);
            if (mTab != 0) {
                // Mall filter is tab times ten: tab 1 sends 10 (待付款), 2 sends 20 and 3 sends 30,
                // matching mallStatus; tab 0 sends no filter.
                request.params("orderStatus", mTab * 10);
            }
        } else {
            request.params("buyUserId", mUserId);
            // Store filter is tab minus one, so 全部 sends -1 and tabs 1 to 3 send 0 to 2.
            request.params("orderstatus", mTab - 1);
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The spinner is closed before the staleness check, so a discarded reply still
                // ends the refresh or load-more animation.
                if (mUpOrDown) {
                    mSrlRefresh.finishRefresh();
                } else {
                    mSrlRefresh.finishLoadMore();
                }
                JSONObject body = response.body();
                // 等待期间切换了左右页、页签或刷新时丢弃这次结果
                if (mall != mIsMall || seq != mLoadSeq) {
                    return;
                }
                // On 200 the data object holds nextPage, which turns load-more on or off, and
                // result, this page's orders; rows are appended, so page 2 follows page 1.
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    mSrlRefresh.setEnableLoadMore(body.getBooleanValue("nextPage"));
                    for (Object o : JSON.parseArray(body.getString("result"))) {
                        if (mall) {
                            addMallOrder(JSON.parseObject(o.toString()));
                        } else {
                            addStoreOrder(JSON.parseObject(o.toString()));
                        }
                    }
                    notifyAdapter();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // A failed refresh only closes its spinner; a failed load-more also steps the page
                // back.
                if (mUpOrDown) {
                    mSrlRefresh.finishRefresh(false);
                } else {
                    mSrlRefresh.finishLoadMore(false);
                    // Skipped when a reload has run since, because reload already set the page to
                    // 1. Example: page 3 fails, mPageNumber returns to 2 and the next load-more
                    // asks for 3 again.
                    if (seq == mLoadSeq) {
                        mPageNumber--;
                    }
                }
            }
        });
    }

    private void addMallOrder(JSONObject order) {
        // Every row of a mall order is keyed by its numeric id; the header carries the formatted
        // time and the status text.
        int id = order.getIntValue("id");
        OrderInfo info = new OrderInfo();
        info.setAddTime(mFormat.format(new Date(order.getLongValue("addtime"))));
        info.setStatus(mallStatus(order.getIntValue("orderStatus")));
        addRow(info, id, "");
        JSONArray goodsList = JSON.parseArray(order.getString("goodsList"));
        for (int i = 0; i < goodsList.size(); i++) {
            JSONObject g = goodsList.getJSONObject(i);
            Goods goods = new Goods();
            goods.setGoods_name(g.getString("goodsName"));
            goods.setSpec_info(g.getString("specInfo"));
            goods.setCount(g.getString("count"));
            goods.setImgUrl("http://image.shop.example/consumer/" + g.getString("photoUrl"));
            goods.setPrice_type(g.getIntValue("priceType"));
            goods.setPrice(g.getString("price"));
            // priceType "2" takes giveIntegral as the points figure, any other type takes
            // integral.
            goods.setIntegral(g.getString("priceType").equals("2") ? g.getString("giveIntegral") : g.getString("integral"));
            addRow(goods, id, "");
        }
    }

    private void addStoreOrder(JSONObject order) {
        // Store rows are keyed by order number and carry the store name for the QR code screen.
        String orderNo = order.getString("orderno");
        String storeName = order.getString("storeName");
        StoreOrderInfo info = new StoreOrderInfo();
        info.setCreatetime(order.getLongValue("createtime"));
        info.setOrderstatus(order.getIntValue("orderstatus"));
        addRow(info, orderNo, storeName);
        JSONArray goodsList = JSON.parseArray(order.getString("goodsList"));
        for (int i = 0; i < goodsList.size(); i++) {
            JSONObject g = goodsList.getJSONObject(i);
            StoreGoods goods = new StoreGoods();
            goods.setGoodsname(g.getString("goodsTitle"));
            goods.setGoodsimg(g.getString("goodsImage"));
            goods.setGoodsCount(g.getString("goodsCount"));
            goods.setVipprice(g.getString("goodsPrice"));
            goods.setCommission(g.getString("integralPrice"));
            // Every store goods row gets commission flag "1" and an empty spec.
            goods.setIscommission("1");
            goods.setSpec_info("");
            addRow(goods, orderNo, storeName);
        }
        // A count row closes each store order with the goods count, the total money and the action
        // label.
        StoreOrderCount count = new StoreOrderCount();
        count.setCount(String.valueOf(goodsList.size()));
        count.setPrice(order.getDoubleValue("totalmoney"));
        count.setLeft("");
        // Only orderstatus 1 gets an action: distributionType "2" gives 确认收货 and any other value
        // 立即使用; every other status leaves the label empty.
        count.setRight(order.getIntValue("orderstatus") != 1 ? ""
                : "2".equals(order.getString("distributionType")) ? "确认收货" : "立即使用");
        addRow(count, orderNo, storeName);
    }

    /**
     * The only place rows are appended, so the three lists always have the same length and
     * matching positions.
     */
    private void addRow(MultiItemEntity row, Object key, String storeName) {
        mRows.add(row);
        mRowKeys.add(key);
        mRowStoreNames.add(storeName);
    }

    /**
     * Maps mall status 0 and 10 to 40 to text; any other value reads 已完成.
     */
    private String mallStatus(int status) {
        switch (status) {
            case 0:
                return "已取消";
            case 10:
                return "待付款";
            case 20:
                return "待发货";
            case 30:
                return "待收货";
            case 40:
                return "已收货";
            default:
                return "已完成";
        }
    }
}
