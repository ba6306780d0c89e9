/*
 * Shows one rider's account details and ID card photos and lets the current user assign stores to
 * that rider or release them. initData reads the rider id from the "userid" extra, starts the
 * detail request, and sets up a single-column list backed by mRiderStores. When the detail
 * response reports riderState 4 or 5, the store list is requested using the logged-in user's id
 * and type, and each store starts as chosen only if its state is "1" and it is already assigned to
 * this rider. Tapping a store row toggles its chosen flag. The submit button compares the flags
 * with the current assignments and posts comma-separated lists of store ids to add and to remove.
 */
package com.willy.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.adapter.RiderStoreAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.RiderStore;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RiderDetailActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.card)
    EditText card;
    /**
     * Required view: it is shown in place of textview_addrider_sum while a request is in flight
     * and hidden again when the request finishes.
     */
    @BindView(R.id.textview_addrider_sum2)
    TextView textview_addrider_sum2;
    @Nullable
    @BindView(R.id.card_list)
    LinearLayout card_list;
    @Nullable
    @BindView(R.id.image1)
    ImageView image1;
    @Nullable
    @BindView(R.id.image2)
    ImageView image2;
    @Nullable
    @BindView(R.id.image3)
    ImageView image3;
    @Nullable
    @BindView(R.id.noresgin)
    LinearLayout noresgin;
    @Nullable
    @BindView(R.id.refdata)
    SmartRefreshLayout refdata;
    @Nullable
    @BindView(R.id.rider_phone)
    EditText rider_phone;
    @Nullable
    @BindView(R.id.rider_pwd)
    EditText rider_pwd;
    @Nullable
    @BindView(R.id.ridername)
    EditText ridername;
    @Nullable
    @BindView(R.id.send_rider)
    LinearLayout send_rider;
    @Nullable
    @BindView(R.id.storelist)
    RecyclerView storelist;
    @Nullable
    @BindView(R.id.textview_addrider_sum)
    TextView textview_addrider_sum;
    @Nullable
    @BindView(R.id.yesresgin)
    LinearLayout yesresgin;

    @Nullable
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @Nullable
    @BindView(R.id.iv_activity_actionbar_right)
    TextView mIvRight;

    /**
     * The adapter renders mRiderStores, clickView reads the chosen flags from the same objects,
     * and mRiderId is the rider whose stores are being edited.
     */
    private RiderStoreAdapter mRiderAdapter;
    private String mRiderId;
    private ArrayList<RiderStore> mRiderStores;

    @Override
    protected int initView() {
        return R.layout.activity_riderdeatil;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("骑手详情");
        //加载骑手信息
        getRiderList(getIntent().getStringExtra("userid"));
        // The detail request above only starts here; its callbacks read mRiderId and
        // mRiderAdapter, which are set below on the same UI thread before any response is
        // delivered.
        mRiderId = getIntent().getStringExtra("userid");
        mRiderStores = new ArrayList<>();

        // The adapter also receives the rider id along with the list it shows.
        mRiderAdapter = new RiderStoreAdapter(R.layout.rider_store_item, mRiderStores, this, mRiderId);
        // A span count of 1 gives one store per row; returning false from canScrollVertically
        // stops the list from scrolling vertically on its own.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        storelist.setLayoutManager(mGridLayoutManager);
        storelist.setAdapter(mRiderAdapter);
    }

    @Override
    protected void initEvent() {
        // Only taps on the row view riderstotre_ly are handled; clicks on other child views are
        // ignored.
        mRiderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riderstotre_ly:
                        // A store can be toggled only if it is unassigned or already belongs to
                        // this rider. For example, a store whose riderId is "8", viewed while
                        // mRiderId is "5", shows the toast instead of toggling.
                        if (mRiderStores.get(position).getRiderId() == null || mRiderId.equals(mRiderStores.get(position).getRiderId())) {
                            if (mRiderStores.get(position).isIschoose()) {
                                mRiderStores.get(position).setIschoose(false);
                            } else {
                                mRiderStores.get(position).setIschoose(true);
                            }
                            mRiderAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RiderDetailActivity.this, "该联盟店已分配其他骑手", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.textview_addrider_sum})
    @Optional
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.textview_addrider_sum:
                // Builds comma-separated id lists with a trailing comma. For example, unassigned
                // store 7 checked and store 9 (state "1", this rider) unchecked give maddstring
                // "7," and substring "9,".
                String maddstring = "";
                String substring = "";
                for (int i = 0; i < mRiderStores.size(); i++) {
                    // Unassigned stores go to the add list only when checked.
                    if (mRiderStores.get(i).getRiderId() == null) {
                        if (mRiderStores.get(i).isIschoose()) {
                            maddstring += mRiderStores.get(i).getId() + ",";
                        }
                    } else if (mRiderStores.get(i).getState().equals("1")) {
                        if (!mRiderStores.get(i).isIschoose() && mRiderStores.get(i).getRiderId().equals(mRiderId)) {
                            substring += mRiderStores.get(i).getId() + ",";
                        }
                    } else {
                        if (mRiderStores.get(i).isIschoose()) {
                            maddstring += mRiderStores.get(i).getId() + ",";
                        }
                    }
                }
                Log.e("测试", maddstring + "/" + substring);
                // Swaps the submit button for its alternate view until getAddStoreList's callback
                // swaps them back.
                textview_addrider_sum2.setVisibility(View.VISIBLE);
                textview_addrider_sum.setVisibility(View.GONE);
                // Empty strings are sent when nothing changed; trailing commas are passed through
                // unchanged.
                getAddStoreList(maddstring, substring, mRiderId);

                break;
        }
    }

    /**
     * Loads the rider's profile for the given user id, fills the form and photos, and switches the
     * screen sections according to riderState.
     */
    private void getRiderList(String user) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getRiderDetails())
                .tag(this)
                .params("userId", user);
        getRequest.execute(new JsonObjectCallback((this)) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Restores the submit button whether or not the code is 200.
                textview_addrider_sum2.setVisibility(View.GONE);
                textview_addrider_sum.setVisibility(View.VISIBLE);
                JSONObject jsonObject = response.body();
                if (jsonObject.getInteger("code") == 200) {
                    // The data field is read as a string and parsed again into an object.
                    JSONObject userdata = JSON.parseObject(jsonObject.getString("data"));
                    rider_phone.setText(userdata.getString("workerPhone"));
                    rider_pwd.setText(userdata.getString("newPassword"));
                    ridername.setText(userdata.getString("workerTrueName"));
                    card.setText(userdata.getString("workerIdcardNumber"));
                    // Rounds only the top corners with radius 15 and margin 0. RGB_565 uses 2
                    // bytes per pixel instead of 4 for ARGB_8888, so each decoded photo takes half
                    // the memory.
                    RequestOptions mOptions = RequestOptions
                            .bitmapTransform(new MultiTransformation<Bitmap>(
                                    new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP)
                            ))
                            .format(DecodeFormat.PREFER_RGB_565);
                    // The front, reverse and hand-held ID photo paths are each appended to the
                    // same fixed image host prefix.
                    Glide.with(RiderDetailActivity.this).load("http://images.example/img" + userdata.getString("workerIdcardFact")).apply(mOptions).into(image1);
                    Glide.with(RiderDetailActivity.this).load("http://images.example/img" + userdata.getString("workerIdcardReverse")).apply(mOptions).into(image2);
                    Glide.with(RiderDetailActivity.this).load("http://images.example/img" + userdata.getString("workerIdcardHand")).apply(mOptions).into(image3);
                    // A null riderState is handled like states 0 and 1. A value outside 0 to 5
                    // matches no case, so the label and sections keep their current state.
                    if (userdata.getInteger("riderState") != null) {
                        switch (userdata.getInteger("riderState")) {
                            // States 0 and 1 show only the noresgin section and label the rider as
                            // not verified.
                            case 0://未申请
                                mIvRight.setText("未认证");
                                mIvRight.setTextColor(Color.RED);
                                yesresgin.setVisibility(View.GONE);
                                card_list.setVisibility(View.GONE);
                                send_rider.setVisibility(View.GONE);
                                noresgin.setVisibility(View.VISIBLE);
                                break;
                            case 1://未申请
                                mIvRight.setText("未认证");
                                mIvRight.setTextColor(Color.RED);
                                yesresgin.setVisibility(View.GONE);
                                card_list.setVisibility(View.GONE);
                                send_rider.setVisibility(View.GONE);
                                noresgin.setVisibility(View.VISIBLE);
                                break;
                            // State 2 shows the details and card photos but not the store
                            // assignment section.
                            case 2:
                                mIvRight.setText("认证中");
                                mIvRight.setTextColor(getResources().getColor(R.color.orange));
                                yesresgin.setVisibility(View.VISIBLE);
                                card_list.setVisibility(View.VISIBLE);
                                send_rider.setVisibility(View.GONE);
                                noresgin.setVisibility(View.GONE);
                                break;
                            // State 3 hides all four sections and shows only the failure label.
                            case 3:
                                mIvRight.setText("认证失败");
                                mIvRight.setTextColor(Color.RED);
                                yesresgin.setVisibility(View.GONE);
                                card_list.setVisibility(View.GONE);
                                send_rider.setVisibility(View.GONE);
                                noresgin.setVisibility(View.GONE);
                                break;
                            // States 4 and 5 are the only ones that show the store section and
                            // trigger getRiderStoreList.
                            case 4:
                            case 5:
                                mIvRight.setText("生效中");
                                mIvRight.setTextColor(Color.GREEN);
                                yesresgin.setVisibility(View.VISIBLE);
                                card_list.setVisibility(View.VISIBLE);
                                send_rider.setVisibility(View.VISIBLE);
                                noresgin.setVisibility(View.GONE);
                                //获取联盟店
                                UserInfo serObj = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                                getRiderStoreList(serObj.getId() + "", serObj.getUserType() + "");
                                textview_addrider_sum.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        mIvRight.setText("未认证");
                        mIvRight.setTextColor(Color.RED);
                        yesresgin.setVisibility(View.GONE);
                        card_list.setVisibility(View.GONE);
                        send_rider.setVisibility(View.GONE);
                        noresgin.setVisibility(View.VISIBLE);
                    }


                }

                // Empties the response body object once its values have been copied into the
                // views.
                jsonObject.clear();

            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                textview_addrider_sum2.setVisibility(View.GONE);
                textview_addrider_sum.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the stores under the given parent user and appends them to mRiderStores without
     * clearing it first, so each successful call adds its stores after any already in the list.
     */
    private void getRiderStoreList(String userid, String userType) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getRiderStore())
                .tag(this)
                .params("parentId", userid)
                .params("userType", userType);
        getRequest.execute(new JsonObjectCallback((this)) {
            @Override
            public void onSuccess(Response<JSONObject> response) {

                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                // The logged text has each pair of backslash characters removed; the parsed object
                // itself is not changed.
                Log.e("测试骑手", jsonObject.toString().replace("\\\\", ""));
                if (jsonObject.getInteger("code") == 200) {
                    // Each array element is turned back into a JSON string and parsed into a
                    // RiderStore.
                    JSONArray mJsonArray = JSON.parseArray(jsonObject.getString("data"));
                    for (Object o : mJsonArray) {
                        RiderStore mRiderStore = JSON.parseObject(o.toString(), RiderStore.class);
                        // Sets the initial checked state, which clickView later compares against.
                        // An unassigned store starts unchecked, and an assigned one starts checked
                        // only if its state is "1" and its rider is mRiderId.
                        if (mRiderStore.getRiderId() == null) {
                            mRiderStore.setIschoose(false);
                        } else {
                            if (mRiderStore.getState().equals("1") && mRiderId.equals(mRiderStore.getRiderId())) {
                                mRiderStore.setIschoose(true);
                            } else {
                                mRiderStore.setIschoose(false);
                            }
                        }
                        mRiderStores.add(mRiderStore);
                    }
                    mRiderAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the add and remove id lists for the rider as form parameters. The local store list is
     * not reloaded afterwards, so the checked flags stay as the user left them.
     */
    private void getAddStoreList(String addstore, String removestore, String rider) {
        PostRequest<JSONObject> getRequest = OkGo.<JSONObject>post(UrlUtil.getaddStoreRider())
                .tag(this)
                .params("addShopIds", addstore)
                .params("removeShopIds", removestore)
                .params("riderId", rider);
        getRequest.execute(new JsonObjectCallback((this)) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试骑手", jsonObject.toString());
                textview_addrider_sum2.setVisibility(View.GONE);
                textview_addrider_sum.setVisibility(View.VISIBLE);
                // The success toast appears only for code 200; any other code shows no message
                // here.
                if (jsonObject.getInteger("code") == 200) {
                    Toast.makeText(RiderDetailActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // The submit button comes back after a failed request too, so the user can submit
                // again.
                textview_addrider_sum2.setVisibility(View.GONE);
                textview_addrider_sum.setVisibility(View.VISIBLE);
            }
        });
    }
}
