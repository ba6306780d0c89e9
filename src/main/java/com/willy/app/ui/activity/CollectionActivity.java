/*
 * Lists the user's favorite goods and lets them be removed in an edit mode. initData builds the
 * adapter over mFavoriteList and loads the list from the server; a row click either toggles that
 * row's selection in edit mode or opens the goods detail page. clickView switches edit mode,
 * toggles select-all and deletes the selected ids, and these paths keep mIsEdit, mCount and each
 * Favorite's selector flag in step. A successful delete empties the list and reloads it from the
 * server.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.adapter.CollectionAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Favorite;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.orhanobut.logger.Logger;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 我的收藏页面
 */

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.rv_colletion_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_collection_selector)
    ImageView mIvSelector;
    @BindView(R.id.rl_collection_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.nocontent)
    RelativeLayout noData;

    /**
     * Backs the adapter; it is filled only by getFavoriteListGood and emptied after a successful
     * delete.
     */
    private ArrayList<Favorite> mFavoriteList;

    private String mUserId;

    private CollectionAdapter mCollectionAdapter;

    //是否编辑
    private boolean mIsEdit = false;
    //选中数量
    private int mCount;
    /**
     * Reused across deletes to build the comma-joined id list.
     */
    private StringBuffer mBuffer;

    @Override
    protected int initView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.collection));
        mTvRight.setText(getResources().getString(R.string.edit));

        // The stored user id is sent with both the query and the delete request.
        mUserId = PreferencesUtil.getString("ui", true);
        mBuffer = new StringBuffer();

        mFavoriteList = new ArrayList<>();
        // The adapter holds this same list instance, so changes to mFavoriteList appear after a
        // notify call.
        mCollectionAdapter = new CollectionAdapter(R.layout.item_collection_favorite, mFavoriteList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mCollectionAdapter);

        getFavoriteListGood(mUserId);
    }

    @Override
    protected void initEvent() {
        mCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Favorite favorite = mFavoriteList.get(position);
                if (mIsEdit) {
                    favorite.setSelector(!favorite.isSelector());
                    // Rebinds only this row so its selection mark updates.
                    mCollectionAdapter.notifyItemChanged(position);

                    if (favorite.isSelector()){
                        mCount++;
                    }else{
                        if (mCount >= 0){
                            mCount--;
                        }
                    }

                    // Select-all lights only when every row is selected; with 3 rows, selecting
                    // the third makes mCount 3 and lights it, and deselecting any row then turns
                    // it off.
                    if (mCount == mFavoriteList.size()) {
                        mIvSelector.setSelected(true);
                    } else {
                        mIvSelector.setSelected(false);
                    }

                } else {
                    // Outside edit mode the row opens the detail page, passing the goods id under
                    // the key goodId.
                    startActivity(new Intent(CollectionActivity.this, CommodityDetailActivity.class)
                            .putExtra("goodId", favorite.getGoodsId()));
                }
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.tv_collection_delete, R.id.iv_collection_selector, R.id.tv_collection_selector})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_collection_delete:
                //删除
                if (mBuffer.length() > 0) {
                    // Clears ids from an earlier delete so they are not sent again.
                    mBuffer.delete(0, mBuffer.length());
                }
                for (Favorite favorite : mFavoriteList) {
                    if (favorite.isSelector()) {
                        // Each selected id is followed by a comma, so ids 12 and 34 give the
                        // string 12,34, with a trailing comma.
                        mBuffer.append(favorite.getGoodsId())
                                .append(",");
                    }
                }
                favoriteDelete(mBuffer.toString(), mUserId);
                break;
            case R.id.iv_collection_selector:
            case R.id.tv_collection_selector:
                //选中状态
                mIvSelector.setSelected(!mIvSelector.isSelected());
                if (mIvSelector.isSelected()) {
                    // Keeps mCount equal to the list size so row clicks after select-all count
                    // down from the full total.
                    mCount = mFavoriteList.size();
                } else {
                    mCount = 0;
                }
                for (Favorite favorite : mFavoriteList) {
                    favorite.setSelector(mIvSelector.isSelected());
                }
                mCollectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_activity_actionbar_right:
                // Leaving edit mode clears every selection and mCount, hides the bottom bar and
                // turns off select-all, so the next edit starts with nothing chosen.
                mIsEdit = !mIsEdit;
                mTvRight.setText(mIsEdit ? "完成" : "编辑");
                for (Favorite favorite : mFavoriteList) {
                    favorite.setEdit(mIsEdit);
                    if (!mIsEdit) {
                        favorite.setSelector(mIsEdit);
                    }
                }
                if (!mIsEdit) {
                    mCount = 0;
                }
                mCollectionAdapter.notifyDataSetChanged();
                mRlBottom.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);

                if (!mIsEdit && mIvSelector.isSelected()) {
                    mIvSelector.setSelected(mIsEdit);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询收藏信息
     */
    private void getFavoriteListGood(String userId) {
        // Fetches the first page of up to 50 favorites of type 0 for this user; the request is
        // tagged with this activity.
        OkGo.<JSONObject>post(UrlUtil.getQueryFavoriteInfoURL())
                .tag(this)
                .params("start", 1)
                .params("pageSize", 50)
                .params("type", 0)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Only code 200 counts as success; anything else shows the server's
                        // message as a toast.
                        if (object.getInteger("code") == 200) {
                            // Items sit under data.result, so the response object is replaced by
                            // its data object before the array is read.
                            object = JSON.parseObject(object.getString("data"));
                            JSONArray array = JSON.parseArray(object.getString("result"));
                            if (array != null && array.size() > 0) {
                                for (Object o : array) {
                                    Favorite favorite = JSON.parseObject(o.toString(), Favorite.class);
                                    // New items take the current edit mode so the rows match the
                                    // header's state.
                                    favorite.setEdit(mIsEdit);
                                    // Items are appended rather than replacing the list, which is
                                    // why favoriteDelete clears the list before reloading.
                                    mFavoriteList.add(favorite);
                                }
                                mCollectionAdapter.notifyDataSetChanged();
                                noData.setVisibility(View.GONE);
                                mRvList.setVisibility(View.VISIBLE);
                                array.clear();
                            }else{
                                noData.setVisibility(View.VISIBLE);
                                mRvList.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }

    /**
     * 删除收藏信息
     */
    private void favoriteDelete(String id, String userId) {
        // Sends the comma-joined ids as goodsId, with type 0 and the user id, to the modify
        // endpoint.
        OkGo.<JSONObject>post(UrlUtil.getModifyFavoriteInfoURL())
                .tag(this)
                .params("type", 0)
                .params("goodsId", id)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.getInteger("code") == 200) {
                            // Resets the count and select-all because the list is about to be
                            // rebuilt from the server.
                            mCount = 0;
                            mIvSelector.setSelected(false);
                            if (mFavoriteList.size() > 0) {
                                // Cleared before the reload because getFavoriteListGood appends.
                                mFavoriteList.clear();
                                mCollectionAdapter.notifyDataSetChanged();
                            }
                            getFavoriteListGood(mUserId);
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }

                        object.clear();
                    }
                });
    }
}
