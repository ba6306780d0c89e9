/*
 * Runs paged goods searches against the server, either by keyword (GET) or by image URL (POST),
 * and appends each page of results to a goods list shared with the caller's adapter. The
 * constructor takes that list, the adapter and the refresh layout, and both query methods mutate
 * them; the code only appends and never clears the list. The upOrDown flag of each call decides
 * whether the reply finishes a pull-to-refresh or a load-more on the layout. A reply with code 200
 * carries a data string holding a nextPage flag and a result array; any other code shows the
 * server message in a TipDialog.
 */
package com.willy.app.ui.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

public class HypermarketNetSearch {
    private Context mContext;
    private SmartRefreshLayout srl_hypermarket_search_refresh;
    /**
     * Shared with the adapter passed in; each result page is appended here after whatever earlier
     * pages added.
     */
    private ArrayList<HypermarketGood> mHypermarketGoods;
    private HypermarketGoodsAdapter mHypermarketGoodsAdapter;
    /**
     * The reply callbacks read this field when the reply arrives rather than a captured copy, so
     * its value is whatever the most recent query call set.
     */
    private boolean mUpOrDown;
    /**
     * Optional; set through setOnSeachEmptyLisenter and notified only by the keyword search after
     * results are added.
     */
    private OnSeachEmptyLisenter onSeachEmptyLisenter;

    public HypermarketNetSearch(Context mContext, SmartRefreshLayout smartRefreshLayout, ArrayList<HypermarketGood> mainGoods,
                                HypermarketGoodsAdapter mainGoodAdapter,
                                boolean upOrDown) {
        this.mContext = mContext;
        this.srl_hypermarket_search_refresh = smartRefreshLayout;
        this.mHypermarketGoods = mainGoods;
        this.mHypermarketGoodsAdapter = mainGoodAdapter;
        this.mUpOrDown = upOrDown;
        this.mUpOrDown = upOrDown;
    }

    /**
     * 查询搜索内容,分页查询
     */
    public void queryGoodsInfoToEsByPage(int pageNumber, String localKey,
                                         int searchSrc, boolean isLoad,
                                         boolean upOrDown,
                                         boolean goodsSaleOrderBy,
                                         boolean priceOrderBy,
                                         int upOrDownPic,
                                         String hotwordId, int isOnSale) {
        // Builds a GET with searchType 1 and a fixed page size of 14, sending pageNumber as start
        // and adding createUserId, sort and hotword parameters only when they apply.
        Log.e("136", "==================================================================> ");

        Log.e("136", "网址: " + UrlUtil.queryGoodsInfoToEsByPage());
        // Stored so the reply finishes the right gesture: true finishes a refresh, false a
        // load-more.
        this.mUpOrDown = upOrDown;
        // Reads the saved user as JSON; when it is absent or its id is 0, the request is sent
        // without createUserId.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        Log.e("136", "searchType: " + 1);
        Log.e("136", "searchSrc: " + searchSrc);
        Log.e("136", "start: " + pageNumber);
        Log.e("136", "pageSize: " + 14);
        Log.e("136", "goodsName: " + localKey);

        // Tagging with this object lets OkGo cancel every request from this instance together by
        // tag.
        GetRequest getRequest = OkGo.<JSONObject>get(UrlUtil.queryGoodsInfoToEsByPage()).tag(this).params("searchType", 1)//搜索类型
                .params("searchSrc", searchSrc)
                .params("start", pageNumber)//开始
                .params("pageSize", 14)//每页数量
                .params("isOnSale", isOnSale)
                .params("goodsName", localKey)//关键词
        ;
        if (userInfo != null && userInfo.getId() != 0) {
            getRequest.params("createUserId", userInfo.getId());
            Log.e("136", "createUserId: " + userInfo.getId());
        }

        //销量排序
        if (goodsSaleOrderBy) {
            getRequest.params("goodsSaleOrderBy", 1);
            Log.e("136", "goodsSaleOrderBy: " + 1);
        }
        //价格排序
        if (priceOrderBy) {
            // Sales sort always sends 1, while the price sort sends whatever direction upOrDownPic
            // holds.
            getRequest.params("priceOrderBy", upOrDownPic);
            Log.e("136", "priceOrderBy: " + upOrDownPic);
        }
        // An empty hotwordId means no hotword filter; the value must be non-null because equals is
        // called on it.
        if (!hotwordId.equals("")) {
            getRequest.params("hotwordId", hotwordId);
            Log.e("136", "hotwordId: " + hotwordId);
        }

        Log.e("136", "==================================================================> ");
        getRequest.execute(new JsonObjectCallback(isLoad ? mContext : null) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                // Only code 200 counts as success; the indicator is finished as successful before
                // the data is parsed.
                if (jsonObject.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    // The data field is itself a JSON string, so it is parsed again into an object
                    // holding nextPage and result.
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    // When nextPage is false, load-more is turned off and the last-page footer
                    // view is attached to the adapter.
                    srl_hypermarket_search_refresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                    if (!jsonObject.getBoolean("nextPage")) {
                        //添加结尾布局
                        mHypermarketGoodsAdapter.setFooterView(LayoutInflater.from(mContext).inflate(R.layout.layout_last_flooter, null));
                    }
                    // A missing or null result leaves the list untouched and shows the server
                    // message instead.
                    if (jsonObject.containsKey("result") && jsonObject.getString("result") != null) {
                        //有结果
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                        try {
                            Log.e("136", "查询结果: " + jsonObject.getString("result"));
                            for (Object obj : jsonArray) {
                                // Each element is serialized back to text and bound to
                                // HypermarketGood before being appended.
                                HypermarketGood mainGood = JSON.parseObject(obj.toString(), HypermarketGood.class);
                                mHypermarketGoods.add(mainGood);
                            }
                            mHypermarketGoodsAdapter.notifyDataSetChanged();
                            if (onSeachEmptyLisenter != null) {
                                // Empty is reported only for the first page (pageNumber 0 or 1)
                                // with an empty list; for example, pageNumber 0 and no items gives
                                // seachEmpty(true), while any items give false.
                                if (mHypermarketGoods.size() < 1 && pageNumber < 2)
                                    onSeachEmptyLisenter.seachEmpty(true);
                                else if (mHypermarketGoods.size() >= 1)
                                    onSeachEmptyLisenter.seachEmpty(false);
                            }
                            // Any page after the first reports not-empty, whatever the list size.
                            if(pageNumber>1)
                                onSeachEmptyLisenter.seachEmpty(false);
                        } catch (Exception e) {
                            // A parse failure is printed and swallowed; items appended before the
                            // failure stay in the list, and the adapter may not have been
                            // notified.
                            e.printStackTrace();
                        }
                        // The parsed array is cleared once its items have been copied into the
                        // goods list.
                        jsonArray.clear();
                    } else {
                        new TipDialog(mContext, jsonObject.getString("message")).show();
                    }
                } else {
                    //错误提示
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                    // For a non-200 code the indicator is finished as failed and the server
                    // message is shown.
                    new TipDialog(mContext, jsonObject.getString("message")).show();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The base callback handles the error first, then the indicator is stopped as
                // failed.
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });

    }


    /**
     * 根据图片查找商品
     */
    public void queryGoodsInfoToImgByPage(int pageNumber, String searchUrl, int searchSrc,
                                          boolean isLoad,
                                          boolean upOrDown,
                                          boolean goodsSaleOrderBy,
                                          boolean priceOrderBy,
                                          int upOrDownPic) {
        // Follows the same flow as the keyword search, but as a POST with searchType 5 and the
        // image URL; it sends no isOnSale or hotwordId, adds no end footer and never calls the
        // empty listener.
        Log.e("136", "==================================================================> ");

        Log.e("136", "网址: " + UrlUtil.queryGoodsInfoToImgByPage());

        this.mUpOrDown = upOrDown;
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        Log.e("136", "searchType: " + 5);
        Log.e("136", "searchSrc: " + searchSrc);
        Log.e("136", "start: " + pageNumber);
        Log.e("136", "pageSize: " + 14);
        Log.e("136", "searchUrl: " + searchUrl);
        PostRequest postRequest = OkGo.<JSONObject>post(UrlUtil.queryGoodsInfoToImgByPage()).tag(this).params("searchType", 5)//搜索类型
                .params("searchSrc", searchSrc)
                .params("searchUrl", searchUrl)//图搜url
                .params("start", pageNumber)//开始
                .params("pageSize", 14)//每页数量
        ;
        if (userInfo != null && userInfo.getId() != 0) {
            postRequest.params("createUserId", userInfo.getId());
            Log.e("136", "createUserId: " + userInfo.getId());
        }
        //销量排序
        if (goodsSaleOrderBy) {
            postRequest.params("goodsSaleOrderBy", 1);
            Log.e("136", "goodsSaleOrderBy: " + 1);
        }
        //价格排序
        if (priceOrderBy) {
            postRequest.params("priceOrderBy", upOrDownPic);
            Log.e("136", "priceOrderBy: " + upOrDownPic);
        }
        Log.e("136", "==================================================================> ");
        postRequest.execute(new JsonObjectCallback(isLoad ? mContext : null) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                if (jsonObject.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    // Only toggles load-more here; no footer is attached when nextPage is false.
                    srl_hypermarket_search_refresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                    if (jsonObject.containsKey("result") && jsonObject.getString("result") != null) {
                        //有结果
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                        try {
                            Log.e("136", "查询结果: " + jsonObject.getString("result"));
                            for (Object obj : jsonArray) {
                                HypermarketGood mainGood = JSON.parseObject(obj.toString(), HypermarketGood.class);
                                mHypermarketGoods.add(mainGood);
                            }
                            mHypermarketGoodsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        jsonArray.clear();
                    } else {
                        new TipDialog(mContext, jsonObject.getString("message")).show();
                    }
                } else {
                    //错误提示
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                    new TipDialog(mContext, jsonObject.getString("message")).show();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    /**
     * Stops whichever spinner the current gesture started, passing success through to the layout.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean success) {
        if (upOrDown) {
            srl_hypermarket_search_refresh.finishRefresh(success);
        } else {
            srl_hypermarket_search_refresh.finishLoadMore(success);
        }
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Works on the same refresh layout field that the search callbacks finish.
     */
    public SmartRefreshLayout getSrl_alliance_store_search_refresh() {
        return srl_hypermarket_search_refresh;
    }

    public void setSrl_alliance_store_search_refresh(SmartRefreshLayout srl_alliance_store_search_refresh) {
        this.srl_hypermarket_search_refresh = srl_alliance_store_search_refresh;
    }

    public ArrayList<HypermarketGood> getHypermarketGoods() {
        return mHypermarketGoods;
    }

    /**
     * Later replies append to the list set here.
     */
    public void setHypermarketGoods(ArrayList<HypermarketGood> mainGoods) {
        this.mHypermarketGoods = mainGoods;
    }

    public HypermarketGoodsAdapter getMainGoodAdapter() {
        return mHypermarketGoodsAdapter;
    }

    public void setMainGoodAdapter(HypermarketGoodsAdapter mainGoodAdapter) {
        this.mHypermarketGoodsAdapter = mainGoodAdapter;
    }

    public boolean ismUpOrDown() {
        return mUpOrDown;
    }

    /**
     * Each query call overwrites this with its own upOrDown, so a value set here only lasts until
     * the next query.
     */
    public void setmUpOrDown(boolean mUpOrDown) {
        this.mUpOrDown = mUpOrDown;
    }

    public void setOnSeachEmptyLisenter(OnSeachEmptyLisenter onSeachEmptyLisenter) {
        this.onSeachEmptyLisenter = onSeachEmptyLisenter;
    }

    public interface OnSeachEmptyLisenter {
        void seachEmpty(boolean empty);
    }
}
