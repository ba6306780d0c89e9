/*
 * Lets the user search one store's goods by name, set quantities on the results and start a
 * single-item purchase, then hands every quantity it holds back to the caller when it closes. The
 * caller passes the goods list, store info, recommended names and store id as JSON intent extras.
 * initData turns these into a goods-id map, the hot-tag list and the history tags loaded from
 * preferences. A search from the keyboard, the search icon or a tag tap goes through
 * getStoreGoodsList, which fills the list the goods adapter is bound to and copies quantities in
 * from the map. The add and minus buttons change quantities on those result objects and write them
 * back into the map, which onDestroy serializes and posts on the event bus.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.willy.app.R;
import com.willy.app.adapter.ShopGoodsAdapter;
import com.willy.app.adapter.StoreHistoryAdapter;
import com.willy.app.adapter.StoreHotAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.StoreHot;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.storesearch.StoreHistory;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * After an add or minus tap, the tapped result object is shared by mGoodsInfoListsc,
 * mGoodsInfoList and the map, so a quantity set through one is seen through the others.
 */
public class StoreGoodsActivity extends BaseActivity {

    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.rv_hypermarket_history_tag)
    RecyclerView rv_hypermarket_history_tag;
    @BindView(R.id.rv_hypermarket_hot_tag)
    RecyclerView rv_hypermarket_hot_tag;
    @BindView(R.id.getHosity)
    LinearLayout getHosity;
    @BindView(R.id.goodsHot)
    LinearLayout goodsHot;
    @BindView(R.id.iv_searchs)
    ImageView iv_search;
    @BindView(R.id.iv_hypermarket_history_delete)
    ImageView iv_hypermarket_history_delete;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.noData)
    RelativeLayout noData;
    /**
     * Holds the current search results. This exact list instance backs mShopGoodsAdapter, so it is
     * only cleared and refilled, never replaced.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoListsc;
    /**
     * Holds goods whose quantity was changed here, as the same objects as the results. Add puts
     * entries in when their quantity is above zero, and both buttons keep the numbers in step.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    private StoreHistoryAdapter mStoreHistoryAdapter;
    private ShopGoodsAdapter mShopGoodsAdapter;
    private StoreHotAdapter mStoreHotAdapter;
    private ArrayList<StoreHot> mStoreHot;
    private ArrayList<StoreHistory> mStoreHistories;
    /**
     * Maps goods id to goods item. It is seeded from the caller's list and updated on every add or
     * minus. It supplies quantities for new search results and is the payload posted in onDestroy.
     * Being keyed by id, it holds at most one entry per goods.
     */
    private HashMap<String, ShopGoodsInfo> mShopGoodsInfoHashMap;
    private StoreInfo mNewStoreInfo;
    /**
     * mUserId stays null when no user JSON is stored under "u". mStoreId comes from the storeId
     * extra.
     */
    private String mUserId, mStoreId;
    private LocationServiceUtil mLocationService;

    @Override
    protected int initView() {
        return R.layout.activity_sarch_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mShopGoodsInfoHashMap = new HashMap<>();
        // The caller must pass GoodsInfoList as a JSON array, because the loop iterates the parsed
        // result directly. An entry with a repeated goods id overwrites the earlier one in the
        // map.
        JSONArray jsonArray = JSONArray.parseArray(getIntent().getStringExtra("GoodsInfoList"));
        for (Object o : jsonArray) {
            ShopGoodsInfo c = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
            mShopGoodsInfoHashMap.put(c.getGoodsid(), c);

        }

        mNewStoreInfo = JSON.parseObject(getIntent().getStringExtra("newStoreInfo"), StoreInfo.class);
        // The history list and its adapter must exist before initHotOrHistory runs, because that
        // method appends to mStoreHistories and notifies this adapter.
        mStoreHistories = new ArrayList<>();
        mStoreHistoryAdapter = new StoreHistoryAdapter(R.layout.item_search_history_tag, mStoreHistories, this);
        rv_hypermarket_history_tag.setLayoutManager(new FlexboxLayoutManager(this));
        rv_hypermarket_history_tag.setAdapter(mStoreHistoryAdapter);
        mStoreHot = new ArrayList<>();
        mStoreHotAdapter = new StoreHotAdapter(R.layout.item_search_history_tag, mStoreHot, this);
        rv_hypermarket_hot_tag.setLayoutManager(new FlexboxLayoutManager(this));
        rv_hypermarket_hot_tag.setAdapter(mStoreHotAdapter);
        // recommendGoods must also be present, and each element becomes a hot tag. An empty array
        // hides the hot panel; otherwise the adapter is refreshed to show the added tags.
        JSONArray remdeno = JSON.parseArray(getIntent().getStringExtra("recommendGoods"));
        for (Object o : remdeno) {
            mStoreHot.add(JSON.parseObject(o.toString(), StoreHot.class));

        }

        if (remdeno.size() == 0) {
            goodsHot.setVisibility(View.GONE);
        } else {
            mStoreHotAdapter.notifyDataSetChanged();
        }
        initHotOrHistory();
        mGoodsInfoListsc = new ArrayList<>();
        mStoreId = getIntent().getStringExtra("storeId");
        mGoodsInfoList = new ArrayList<>();
        // The results adapter is bound to mGoodsInfoListsc, which starts empty, so nothing is
        // listed until a search succeeds. No adapter here shows mGoodsInfoList.
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsInfoListsc, this);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(mShopGoodsAdapter);
        // Reads the logged-in user, if any, from the JSON stored under "u". Its id becomes part of
        // the preference key that search reads.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            this.mUserId = userInfo.getId() + "";
        }


    }

    /**
     * Rebuilds arrayList from the JSON array in data. Each item takes the quantity of the matching
     * goods id in the list cached under userId, underscore, storeId, then GoodsInfoList. For
     * example, with mUserId 7 and mStoreId 12 the key is 7_12GoodsInfoList, and a result with
     * goods id A takes A's cached number. The adapter refresh shows the change only when arrayList
     * is mGoodsInfoListsc.
     */
    public void search(String data, ArrayList<ShopGoodsInfo> arrayList) {
        Log.e("sces", data);
        arrayList.clear();

        JSONArray list = JSON.parseArray(data);
        JSONArray catchGoodsInfoList = JSON.parseArray(PreferencesUtil.getString(mUserId + "_" + mStoreId + "GoodsInfoList", true));
        for (int i = 0; i < list.size(); i++) {
            ShopGoodsInfo o1 = JSON.parseObject(list.get(i).toString(), ShopGoodsInfo.class);
            if (catchGoodsInfoList != null) {
                for (int j = 0; j < catchGoodsInfoList.size(); j++) {
                    ShopGoodsInfo o2 = JSON.parseObject(catchGoodsInfoList.get(j).toString(), ShopGoodsInfo.class);
                    if (o1.getGoodsid().equals(o2.getGoodsid())) {
                        Log.e("sces", "" + o1.getGoodsid());
                        o1.setNumber(o2.getNumber());
                    }
                }

                arrayList.add(o1);
            }

        }


        mShopGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Loads this store's saved search names from the key storeHistories plus the storeId extra and
     * appends them to mStoreHistories. The panel is shown only when the stored array has entries.
     * It is hidden when the array is empty or parses to null. When nothing is stored, its
     * visibility is left as the layout sets it.
     */
    public void initHotOrHistory() {
        if (PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true) != null) {
            Log.e("测开发", PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true));
            String storecatch = PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true);
            JSONArray result = JSON.parseArray(storecatch);
            if (result != null) {
                for (Object o : result) {
                    mStoreHistories.add(JSON.parseObject(o.toString(), StoreHistory.class));
                }
                if (result.size() == 0) {
                    getHosity.setVisibility(View.GONE);
                } else {
                    getHosity.setVisibility(View.VISIBLE);
                }
                Log.e("测开发", mStoreHistories.size() + "");
                Log.e("测开发", JSON.toJSONString(mStoreHistories));
                mStoreHistoryAdapter.notifyDataSetChanged();
            } else {
                getHosity.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Adds a searched name to the history tags and stores the whole list as JSON under the same
     * key that initHotOrHistory reads. Null or blank names are ignored. A name already present,
     * compared with exact case-sensitive equals, leaves the list and storage unchanged. New names
     * go to the end, so searching milk, rice, then milk again keeps two tags, milk then rice.
     */
    public void saveHotOrHistory(String seachname) {
        if (seachname != null && !seachname.trim().equals("")) {
            if (mStoreHistories.size() == 0) {
                StoreHistory h = new StoreHistory();
                h.setGoodsname(seachname);
                mStoreHistories.add(h);
                mStoreHistoryAdapter.notifyDataSetChanged();
                PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);
            } else {
                boolean isadd = false;
                for (int i = 0; i < mStoreHistories.size(); i++) {
                    if (seachname.equals(mStoreHistories.get(i).getGoodsname())) {
                        isadd = true;
                    }
                }

                if (isadd == false) {
                    StoreHistory h = new StoreHistory();
                    h.setGoodsname(seachname);
                    mStoreHistories.add(h);
                    Log.e("csesd", "" + JSON.toJSONString(mStoreHistories));
                    mStoreHistoryAdapter.notifyDataSetChanged();
                    PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);
                }
            }
        }
    }

    /**
     * Wires the result-row buttons, the tag taps and the keyboard search. It relies on the three
     * adapters created in initData.
     */
    @Override
    protected void initEvent() {
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Raising a quantity past goodsstock is refused with a stock toast. With
                    // number 3 and stock 3, 3 + 1 > 3 shows the toast and returns before anything
                    // changes; with stock 5 the number becomes 4.
                    case R.id.iv_item_businessdetail_add:
                        if (mGoodsInfoListsc.get(position).getNumber() + 1 > mGoodsInfoListsc.get(position).getGoodsstock()) {
                            Toast.makeText(StoreGoodsActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mGoodsInfoListsc.get(position).setNumber(mGoodsInfoListsc.get(position).getNumber() + 1);
                        }


                        mShopGoodsAdapter.notifyDataSetChanged();
                        // Keeps mGoodsInfoList in step. When it already has entries, the matching
                        // goods id gets the new number, or an unseen item is appended. When it is
                        // empty, every result with a number above zero is copied in, which
                        // includes the item just raised.
                        if (mGoodsInfoList.size() > 0) {
                            boolean found = false;
                            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                if (mGoodsInfoListsc.get(position).getGoodsid().equals(mGoodsInfoList.get(i).getGoodsid())) {
                                    mGoodsInfoList.get(i).setNumber(mGoodsInfoListsc.get(position).getNumber());
                                    found = true;
                                }
                            }
                            if (!found && mGoodsInfoListsc.get(position).getNumber() > 0) {
                                mGoodsInfoList.add(mGoodsInfoListsc.get(position));
                            }
                            mShopGoodsAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < mGoodsInfoListsc.size(); i++) {
                                if (mGoodsInfoListsc.get(i).getNumber() > 0) {
                                    mGoodsInfoList.add(mGoodsInfoListsc.get(i));
                                }

                            }
                        }
                        mShopGoodsAdapter.notifyDataSetChanged();
                        // Records the tapped search result in the map by goods id.
                        mShopGoodsInfoHashMap.put(mGoodsInfoListsc.get(position).getGoodsid(), mGoodsInfoListsc.get(position));


                        break;
                    // Minus lowers the quantity by one without a stock check. It copies the new
                    // number into any matching mGoodsInfoList entry and into the map, so the value
                    // posted on close reflects it.
                    case R.id.iv_item_businessdetail_sub:
                        mGoodsInfoListsc.get(position).setNumber(mGoodsInfoListsc.get(position).getNumber() - 1);
                        mShopGoodsAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mGoodsInfoList.size(); i++) {
                            if (mGoodsInfoListsc.get(position).getGoodsid().equals(mGoodsInfoList.get(i).getGoodsid())) {
                                mGoodsInfoList.get(i).setNumber(mGoodsInfoListsc.get(position).getNumber());
                            }

                        }

                        mShopGoodsAdapter.notifyDataSetChanged();
                        mShopGoodsInfoHashMap.put(mGoodsInfoListsc.get(position).getGoodsid(), mGoodsInfoListsc.get(position));

                        break;
                }

                // Buy-now path. The tapped result object itself gets selectorCount and count set
                // to 1 and is sent alone to BuyStoreGoodsActivity, along with the store, the user
                // id, the stored user JSON as "mobile", and the store's ecSalt and backCard.
                // Without stored user JSON, the login screen opens instead.
                if (view.getId() == R.id.gotoreforder) {

                    int newTotal = 1;
                    ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                    reflist.clear();

                    ShopGoodsInfo newshopGoodsInfo = mGoodsInfoListsc.get(position);
                    newshopGoodsInfo.setSelectorCount(newTotal);
                    newshopGoodsInfo.setCount(newTotal);
                    newshopGoodsInfo.getVipprice();
                    newshopGoodsInfo.getMarketprice();

                    reflist.add(newshopGoodsInfo);
                    if (newTotal == 0) {

                        new TipDialog(StoreGoodsActivity.this, "还未选购商品!").show();
                    } else {
                        String userJson = PreferencesUtil.getString("u", true);
                        if (userJson == null || userJson.isEmpty()) {
                            startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                        } else {
                            UserInfo userInfo = JSON.parseObject(userJson, UserInfo.class);
                            Intent intent = new Intent(StoreGoodsActivity.this, BuyStoreGoodsActivity.class);
                            intent.putExtra("list", reflist);
                            intent.putExtra("store", mNewStoreInfo);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", userJson);
                            intent.putExtra("post", mNewStoreInfo.getEcSalt());
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                            startActivity(intent);
                            reflist.clear();
                        }
                    }
                }

                // Does the same single-item hand-off as above, except that only count is set to 1
                // and post and backCard are sent as 0 and "0" instead of the store's values.
                if (view.getId() == R.id.gotoyesorder) {

                    String userJson = PreferencesUtil.getString("u", true);
                    if (userJson == null || userJson.isEmpty()) {
                        startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                    } else {
                        UserInfo userInfo = JSON.parseObject(userJson, UserInfo.class);
                        Intent intent = new Intent(StoreGoodsActivity.this, BuyStoreGoodsActivity.class);
                        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
                        list.clear();
                        ShopGoodsInfo goodsInfo = mGoodsInfoListsc.get(position);
                        goodsInfo.setCount(1);
                        list.add(goodsInfo);
                        Log.e("擦", "" + list.size());
                        intent.putExtra("list", list);
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", userJson);
                        intent.putExtra("post", 0);
                        intent.putExtra("backCard", "0");
                        Log.e("list", list.toString());
                        Log.e("store", mNewStoreInfo.toString());
                        Log.e("id", userInfo.getId() + "");
                        Log.e("post", mNewStoreInfo.getEcSalt() + "");
                        Log.e("backCard", "0");
                        startActivity(intent);
                    }
                }

                // Tapping the image opens the goods' web detail page in WeexWebAllUseActivity. The
                // goods id and store id go in the query string, and the goods name is the title.
                if (view.getId() == R.id.goodsImage) {
                    startActivity(new Intent(StoreGoodsActivity.this, WeexWebAllUseActivity.class).putExtra("title", mGoodsInfoListsc.get(position).getGoodsname()).putExtra("url", UrlUtil.getBasicUrl4() + "community/goods_deatails.html?goodsId=" + mGoodsInfoListsc.get(position).getGoodsid() + "&storeId=" + mStoreId + "&lat=" + "000&lng=" + "000"));
                }

            }
        });
        // Tapping a hot or history tag searches by that tag's name without recording it in
        // history.
        mStoreHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mStoreHot.size() > 0) {
                    getStoreGoodsList(mStoreId, mStoreHot.get(position).getGoodsname());
                }

            }
        });

        mStoreHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mStoreHistories.size() > 0) {
                    getStoreGoodsList(mStoreId, mStoreHistories.get(position).getGoodsname());
                }
            }
        });
        // Keyboard search records the trimmed text in history, empties the shown results and
        // requests new ones. Returning false leaves the action unconsumed, so the editor's default
        // handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHotOrHistory(et_search.getText().toString().trim());
                    mGoodsInfoListsc.clear();
                    mShopGoodsAdapter.notifyDataSetChanged();
                    getStoreGoodsList(mStoreId, et_search.getText().toString().trim());
                }
                return false;
            }
        });

    }

    /**
     * Moves the screen from the tag panels to results. Both tag panels are hidden either way, and
     * the list or the no-data view is shown depending on whether mGoodsInfoListsc has entries.
     */
    public void changeView() {
        if (mGoodsInfoListsc.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            goodsList.setVisibility(View.GONE);
            goodsHot.setVisibility(View.GONE);
            getHosity.setVisibility(View.GONE);
        } else {
            goodsList.setVisibility(View.VISIBLE);
            goodsHot.setVisibility(View.GONE);
            getHosity.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the back arrow, the history delete icon and the search icon.
     */
    @OnClick({R.id.iv_activity_order_actionbar_left, R.id.iv_hypermarket_history_delete, R.id.iv_searchs})
    public void clickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;
            // Clearing history also stores the empty list as JSON, so initHotOrHistory later finds
            // an empty array and hides the panel.
            case R.id.iv_hypermarket_history_delete:
                if (mStoreHistories != null) {
                    mStoreHistories.clear();
                    mStoreHistoryAdapter.notifyDataSetChanged();
                }
                getHosity.setVisibility(View.GONE);
                PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);
                break;
            // Unlike the keyboard path, this calls changeView on the emptied list first, so the
            // no-data view shows until the response arrives.
            case R.id.iv_searchs:
                saveHotOrHistory(et_search.getText().toString().trim());
                mGoodsInfoListsc.clear();
                changeView();
                getStoreGoodsList(mStoreId, et_search.getText().toString().trim());
                break;
        }
    }

    /**
     * 获取门店商品列表
     */
    private void getStoreGoodsList(String storeId, String goodsName) {
        // Requests goods matching goodsName in storeId and tags the request with this activity. On
        // code 200, the results are rebuilt from the goodsList inside the data field. Each result
        // whose goods id is in the map takes that entry's quantity, so an item set to 2 earlier
        // shows 2 again in a new search. Any other code shows the server's message in a TipDialog.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getSearchStoreGoodsLists())
                .tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("goodsName", goodsName);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试数据", body.toString());
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    if (mGoodsInfoListsc.size() > 0) {
                        mGoodsInfoListsc.clear();
                    }
                    JSONArray goodsList = JSONArray.parseArray(body.getString("goodsList"));
                    for (Object o : goodsList) {
                        ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                        if (mShopGoodsInfoHashMap.get(r.getGoodsid()) != null) {
                            r.setNumber(mShopGoodsInfoHashMap.get(r.getGoodsid()).getNumber());
                        }
                        mGoodsInfoListsc.add(r);
                    }
                    mShopGoodsAdapter.notifyDataSetChanged();
                    changeView();
                } else {
                    new TipDialog(StoreGoodsActivity.this, body.getString("message")).show();
                }
                // body.clear() empties whatever object body points to at this point: the data
                // object after a 200, otherwise the response object.
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Errors are left entirely to JsonObjectCallback's handling.
                super.onError(response);
            }
        });
    }

    /**
     * Hands the map's quantities back over the event bus as a JSON array under a fixed event code.
     * The list holds one item per goods id, including untouched ones from the caller, in HashMap
     * iteration order, which is not defined.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ArrayList<ShopGoodsInfo> returnList = new ArrayList<>();
        returnList.clear();
        for (String key : mShopGoodsInfoHashMap.keySet()) {
            ShopGoodsInfo goodsInfo = mShopGoodsInfoHashMap.get(key);
            returnList.add(goodsInfo);
        }
        EventBusUtil.post(new MessageEvent<>(1319753, JSON.toJSONString(returnList)));
    }
}
