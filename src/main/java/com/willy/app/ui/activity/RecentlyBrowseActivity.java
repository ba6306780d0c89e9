/*
 * Shows the user's browsing history one day at a time. getLatelyBrowse loads the days that have
 * records, and showDay loads that day's goods and stores through two separate requests that refill
 * mGoods and mStores in place. The user moves between days with the arrows or with the day list in
 * the calendar panel. Edit mode flags every record as editable and lets taps toggle selection, and
 * the select-all icons follow the selection. delete removes the chosen goods and store records in
 * one request, then reloads the days so the screen reflects what is left.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.BrowseGoodsAdapter;
import com.willy.app.adapter.RecentlyBrowseStoreAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.newmodel.BrowseGoodsItem;
import com.willy.app.newmodel.StoreBrowse;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 浏览足迹：按天看浏览过的商品和店铺（前一天/后一天，或在日历里点有浏览的日子），编辑后删除。
 */
public class RecentlyBrowseActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tvCalendar)
    TextView tvCalendar;
    @BindView(R.id.chooseEorS)
    ImageView chooseEorS;
    @BindView(R.id.ivPager)
    ImageView ivPager;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.browseGoodsList)
    RecyclerView browseGoodsList;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.storeList)
    RecyclerView storeList;
    @BindView(R.id.ivChooseAll)
    ImageView ivChooseAll;
    @BindView(R.id.ivGoodsAll)
    ImageView ivGoodsAll;
    @BindView(R.id.ivStoreAll)
    ImageView ivStoreAll;
    @BindView(R.id.buttomAllChoose)
    ImageView buttomAllChoose;
    @BindView(R.id.delectLy)
    RelativeLayout delectLy;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tvDelect)
    TextView tvDelect;
    @BindView(R.id.storeLy)
    LinearLayout storeLy;
    @BindView(R.id.goodsLy)
    LinearLayout goodsLy;

    /**
     * The user id read from preferences; it is sent as browseUserId in every request.
     */
    private String mUserId;
    //有浏览记录的日子，最近的在前
    private List<String> mDates;
    /**
     * The position of the shown day in mDates, where 0 is the most recent day; it starts at 0.
     */
    private int mDateIndex;
    /**
     * Copied into each loaded record's edit flag, so records that arrive while editing also appear
     * editable.
     */
    private boolean mIsEdit = false;

    private ArrayList<BrowseGoodsItem> mGoods;
    private BrowseGoodsAdapter mBrowseGoodsAdapter;
    private ArrayList<StoreBrowse> mStores;
    private RecentlyBrowseStoreAdapter mStoreAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_recently_browse;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("浏览足迹");
        mTvRight.setText(getResources().getString(R.string.edit));
        mUserId = PreferencesUtil.getString("ui", true);
        mDates = new ArrayList<>();

        mGoods = new ArrayList<>();
        mBrowseGoodsAdapter = new BrowseGoodsAdapter(R.layout.item_browse_goods, mGoods);
        browseGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        browseGoodsList.setNestedScrollingEnabled(false);
        browseGoodsList.setAdapter(mBrowseGoodsAdapter);

        mStores = new ArrayList<>();
        mStoreAdapter = new RecentlyBrowseStoreAdapter(R.layout.item_browse_store, mStores);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeList.setNestedScrollingEnabled(false);
        storeList.setAdapter(mStoreAdapter);

        getLatelyBrowse();
    }

    @Override
    protected void initEvent() {
        // In edit mode, a click on any child view toggles the goods' selection; outside edit mode,
        // only the image opens the goods details.
        mBrowseGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseGoodsItem item = mGoods.get(position);
                if (mIsEdit) {
                    // The selection is stored on the item as 1 or 0 and flips on each tap.
                    item.setIschoose(item.getIschoose() == 0 ? 1 : 0);
                    mBrowseGoodsAdapter.notifyItemChanged(position);
                    showAllChoose();
                } else if (view.getId() == R.id.ivGoodsImages) {
                    startActivity(new Intent(RecentlyBrowseActivity.this, CommodityDetailActivity.class)
                            .putExtra("goodId", item.getGoodsId()));
                }
            }
        });
        mStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Store rows work the same way in edit mode; outside edit mode, any child click
                // opens the store page.
                StoreBrowse item = mStores.get(position);
                if (mIsEdit) {
                    item.setIsChoose(item.getIsChoose() == 0 ? 1 : 0);
                    mStoreAdapter.notifyItemChanged(position);
                    showAllChoose();
                } else {
                    startActivity(new Intent(RecentlyBrowseActivity.this, NewStoreDetailActivity.class)
                            .putExtra("storeId", item.getStoreId()));
                }
            }
        });
    }

    @OnClick({R.id.tv_activity_actionbar_right, R.id.chooseEorS, R.id.ivPager, R.id.ivNext, R.id.ivChooseAll,
            R.id.ivGoodsAll, R.id.ivStoreAll, R.id.buttomAllChoose, R.id.tvDelect, R.id.iv_activity_actionbar_left,
            R.id.goToHome})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.goToHome:
                //去首页逛逛
                EventBusUtil.post(new MessageEvent(1118482));
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                // Switching edit mode also clears every selection; see setEdit.
                setEdit(!mIsEdit);
                break;
            case R.id.chooseEorS:
                //展开/收起日历
                mCalendarLayout.setVisibility(mCalendarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ivPager:
                //更早的一天
                if (mDateIndex < mDates.size() - 1) {
                    showDay(mDateIndex + 1);
                }
                break;
            case R.id.ivNext:
                //更近的一天
                if (mDateIndex > 0) {
                    showDay(mDateIndex - 1);
                }
                break;
            case R.id.ivGoodsAll:
                // If every goods is chosen, this clears them all; otherwise it chooses them all.
                // An empty list counts as all chosen, so the call just clears nothing.
                chooseGoods(!allGoodsChosen());
                showAllChoose();
                break;
            case R.id.ivStoreAll:
                chooseStores(!allStoresChosen());
                showAllChoose();
                break;
            case R.id.ivChooseAll:
            case R.id.buttomAllChoose:
                // If both groups are fully chosen, everything is cleared; if any record is
                // unchosen, everything is selected.
                boolean choose = !(allGoodsChosen() && allStoresChosen());
                chooseGoods(choose);
                chooseStores(choose);
                showAllChoose();
                break;
            case R.id.tvDelect:
                delete();
                break;
            default:
                break;
        }
    }

    /**
     * Entering or leaving edit mode resets every selection to 0, so nothing stays chosen across a
     * mode change; the delete bar and the select-all icons are visible only while editing.
     */
    private void setEdit(boolean edit) {
        mIsEdit = edit;
        mTvRight.setText(edit ? "完成" : getResources().getString(R.string.edit));
        for (BrowseGoodsItem item : mGoods) {
            item.setIsEdit(edit ? 1 : 0);
            item.setIschoose(0);
        }
        for (StoreBrowse item : mStores) {
            item.setIsEidt(edit ? 1 : 0);
            item.setIsChoose(0);
        }
        mBrowseGoodsAdapter.notifyDataSetChanged();
        mStoreAdapter.notifyDataSetChanged();
        delectLy.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivChooseAll.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivGoodsAll.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivStoreAll.setVisibility(edit ? View.VISIBLE : View.GONE);
        showAllChoose();
    }

    private void chooseGoods(boolean choose) {
        for (BrowseGoodsItem item : mGoods) {
            item.setIschoose(choose ? 1 : 0);
        }
        mBrowseGoodsAdapter.notifyDataSetChanged();
    }

    private void chooseStores(boolean choose) {
        for (StoreBrowse item : mStores) {
            item.setIsChoose(choose ? 1 : 0);
        }
        mStoreAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, because no item is unchosen.
     */
    private boolean allGoodsChosen() {
        for (BrowseGoodsItem item : mGoods) {
            if (item.getIschoose() == 0) {
                return false;
            }
        }
        return true;
    }

    private boolean allStoresChosen() {
        for (StoreBrowse item : mStores) {
            if (item.getIsChoose() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全选图标跟着选中状态
     */
    private void showAllChoose() {
        boolean goods = allGoodsChosen();
        boolean stores = allStoresChosen();
        ivGoodsAll.setImageResource(goods ? R.drawable.icon_check : R.drawable.icon_uncheck);
        ivStoreAll.setImageResource(stores ? R.drawable.icon_check : R.drawable.icon_uncheck);
        // The overall icon also needs at least one record, so when both lists are empty it shows
        // unchecked even though both groups count as all chosen; each group icon on its own shows
        // checked when its list is empty.
        int all = goods && stores && (mGoods.size() + mStores.size() > 0) ? R.drawable.icon_check : R.drawable.icon_uncheck;
        ivChooseAll.setImageResource(all);
        buttomAllChoose.setImageResource(all);
    }

    /**
     * 有浏览记录的日子
     */
    private void getLatelyBrowse() {
        // On success this replaces mDates and the day list; on failure the previous days and
        // records stay on screen.
        OkGo.<JSONObject>get(UrlUtil.queryLatelyBrowse())
                .tag(this)
                .params("browseUserId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            mDates.clear();
                            mDates.addAll(JSON.parseArray(body.getString("data"), String.class));
                            showCalendar();
                            if (mDates.size() > 0) {
                                // Keeps the current day where possible and clamps it after
                                // deletions: if index 3 was shown and only 2 days remain, index 1
                                // is shown.
                                showDay(Math.min(mDateIndex, mDates.size() - 1));
                            } else {
                                // With no days at all, both lists are emptied and the labels
                                // blanked, so showList displays the no-data view.
                                mGoods.clear();
                                mStores.clear();
                                mBrowseGoodsAdapter.notifyDataSetChanged();
                                mStoreAdapter.notifyDataSetChanged();
                                tvCalendar.setText("");
                                tvDateTime.setText("");
                                showList();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 日历：列出有浏览的日子，点一天看那天
     */
    private void showCalendar() {
        // Replaces the CalendarView's children with a vertical list of text rows, one per day in
        // mDates order; this runs on every reload, so the list matches the current days.
        mCalendarView.removeAllViews();
        LinearLayout days = new LinearLayout(this);
        days.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mDates.size(); i++) {
            // Copied to a final local variable so each row's listener opens its own day.
            final int index = i;
            TextView day = new TextView(this);
            day.setText(mDates.get(i));
            day.setPadding(0, 16, 0, 16);
            day.setTextColor(getResources().getColor(R.color.black3));
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCalendarLayout.setVisibility(View.GONE);
                    showDay(index);
                }
            });
            days.addView(day);
        }
        mCalendarView.addView(days);
    }

    private void showDay(int index) {
        // Both labels are set before the requests start, because each response compares its date
        // with tvCalendar to discard answers for a day that is no longer shown.
        mDateIndex = index;
        String date = mDates.get(index);
        tvCalendar.setText(date);
        tvDateTime.setText(date);
        getGoodsBrowse(date);
        getStoreBrowse(date);
    }

    /**
     * 这天浏览的商品
     */
    private void getGoodsBrowse(final String date) {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsBrowseList())
                .tag(this)
                .params("browseUserId", mUserId)
                .params("browseDate", date)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The user may have moved to another day before this answer arrived; a
                        // date that differs from tvCalendar's text means the answer is stale, and
                        // it is dropped.
                        if (!date.equals(tvCalendar.getText().toString())) {
                            return;
                        }
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            mGoods.clear();
                            for (BrowseGoodsItem item : JSON.parseArray(body.getString("data"), BrowseGoodsItem.class)) {
                                // New records get the current edit flag so they render like the
                                // rest of the list.
                                item.setIsEdit(mIsEdit ? 1 : 0);
                                mGoods.add(item);
                            }
                            mBrowseGoodsAdapter.notifyDataSetChanged();
                            // Each of the two responses calls showList, so each section appears as
                            // soon as its list arrives.
                            showList();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 这天浏览的店铺
     */
    private void getStoreBrowse(final String date) {
        OkGo.<JSONObject>get(UrlUtil.queryStoreBrowseList())
                .tag(this)
                .params("browseUserId", mUserId)
                .params("browseDate", date)
                .params("lng", PreferencesUtil.getString("longitude", true))
                .params("lat", PreferencesUtil.getString("latitude", true))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        if (!date.equals(tvCalendar.getText().toString())) {
                            return;
                        }
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            mStores.clear();
                            for (StoreBrowse item : JSON.parseArray(body.getString("data"), StoreBrowse.class)) {
                                item.setIsEidt(mIsEdit ? 1 : 0);
                                mStores.add(item);
                            }
                            mStoreAdapter.notifyDataSetChanged();
                            showList();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void showList() {
        goodsLy.setVisibility(mGoods.size() > 0 ? View.VISIBLE : View.GONE);
        storeLy.setVisibility(mStores.size() > 0 ? View.VISIBLE : View.GONE);
        // The no-data view shows only when both lists are empty.
        noData.setVisibility(mGoods.size() + mStores.size() > 0 ? View.GONE : View.VISIBLE);
        // The select-all icons are refreshed here because the list sizes may have changed.
        showAllChoose();
    }

    /**
     * 删除选中的商品和店铺记录
     */
    private void delete() {
        // Ids of chosen goods records and chosen store records go into one string, each followed
        // by a comma, so choosing goods 7 and store 9 gives "7,9,".
        StringBuilder ids = new StringBuilder();
        for (BrowseGoodsItem item : mGoods) {
            if (item.getIschoose() == 1) {
                ids.append(item.getId()).append(",");
            }
        }
        for (StoreBrowse item : mStores) {
            if (item.getIsChoose() == 1) {
                ids.append(item.getId()).append(",");
            }
        }
        // When nothing is chosen, no request is sent and the user only sees a prompt.
        if (ids.length() == 0) {
            ToastUtil.showShort("请选择要删除的记录");
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.removeGoodsBrowseList())
                .tag(this)
                .params("browseUserId", mUserId)
                .params("ids", ids.toString())
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("删除成功");
                            // Reloading the days, rather than only the current day, refreshes the
                            // day list and then, through showDay, the records; mDateIndex is
                            // clamped there if fewer days come back.
                            getLatelyBrowse();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
