/*
 * Shows the sibling categories of the category given by the "classId" extra as swipeable tabs,
 * loaded from the server, and opens at the tab whose id equals that classId. initData only creates
 * the grid adapter and starts the request. Inside the success callback it parses Lv2TabType
 * entries and builds one ClassGoodsLv3NewFragment per id. The callback also fills the
 * PurClassModel list behind the more-classify popup. Swipes, popup taps and the initial selection
 * all go through chooseTab, so one grid item stays marked as chosen.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.ClassGoodsFragmentAdapter;
import com.willy.app.adapter.MoreClassifyAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Lv2TabType;
import com.willy.app.newmodel.PurClassModel;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.ui.twolevefragment.ClassGoodsLv3NewFragment;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

public class ClassgoodsWelNewActivity extends BaseActivity {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;


    @BindView(R.id.lv2goods)
    ViewPager lv2Goods;

    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Filled only in the request callback; position i is tab i.
     */
    private ArrayList<Lv2TabType> mCouponTypes;

    private ArrayList<PurClassModel> mPurClassModels;

    private MoreClassifyAdapter mMoreClassifyAdapter;

    private PopupWindow mPopupWindow;
    private RecyclerView rv_more_classify;
    private ImageView iv_close;
    private View gray_layout;
    /**
     * Null when the intent carries no "classId" extra. It is used both as the request parameter
     * and to find the starting tab.
     */
    private String mClassId;

    @Override
    protected int initView() {
        return R.layout.activity_class_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mCouponTypes = new ArrayList<>();
        mPurClassModels = new ArrayList<>();


        mMoreClassifyAdapter = new MoreClassifyAdapter(R.layout.item_more_classify, mPurClassModels, this);

        // Must be read before the request starts, because querySameLevelClassByClassId sends it as
        // the parameter.
        mClassId = getIntent().getStringExtra("classId");

        querySameLevelClassByClassId();
    }

    /**
     * Tabs exist only after this returns with code 200; any other code leaves the pager empty.
     */
    private void querySameLevelClassByClassId() {
        OkGo.<JSONObject>get(UrlUtil.querySameLevelClassByClassId()).tag(this)
                .params("classId", mClassId).execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);

                if (body.getInteger("code")==200) {
                    JSONArray data = JSON.parseArray(body.getString("data"));
                    try {

                        // Stays 0 when no returned id matches, so the first tab is shown. For
                        // example, ids "11", "12", "13" with classId "12" give index 1.
                        int index = 0;

                        for (int i = 0; i < data.size(); i++) {
                            Lv2TabType lv2TabType = JSON.parseObject(data.get(i).toString(), Lv2TabType.class);
                            // A null id in the response makes equals throw; that is caught below
                            // and a toast is shown.
                            if (lv2TabType.getId().equals(mClassId))
                                index = i;
                            mCouponTypes.add(lv2TabType);
                        }

                        String classtabs[] = new String[data.size()];

                        for (int i = 0; i < classtabs.length; i++) {
                            classtabs[i] = mCouponTypes.get(i).getClassName();
                            // Each page receives its category id rather than its position, so no
                            // preferences need to be written.
                            fragments.add(ClassGoodsLv3NewFragment.newInstance(mCouponTypes.get(i).getId()));
                            mPurClassModels.add(new PurClassModel(mCouponTypes.get(i).getClassName()));
                        }
                        ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
                        lv2Goods.setAdapter(adapter);

                        classtablay.setViewPager(lv2Goods, classtabs);

                        classtablay.setCurrentTab(index);
                        chooseTab(index);
                    } catch (Exception e) {
                        // Any parse or build failure shows a short toast. Tabs and grid entries
                        // added before the failure remain.
                        ToastUtil.showShort("分类数异常");
                    }
                    // Sits outside the try, so the array is cleared whether or not the build
                    // succeeded.
                    data.clear();
                }
                body.clear();
            }
        });
    }


    @Override
    protected void initEvent() {
        // Only onPageSelected acts; it moves the chosen flag to the page now showing.
        lv2Goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                chooseTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Grid and tab positions match because mPurClassModels and classtabs are filled in the
        // same loop.
        mMoreClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                classtablay.setCurrentTab(position);
                mPopupWindow.dismiss();
                chooseTab(position);
            }
        });
    }

    /**
     * Builds the popup on first use only, then on every call rebinds the grid, anchors below
     * mLlSearch and shows the overlay.
     */
    private void showMorePopu() {
        if (mPopupWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_more_classify, null, false);

            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            rv_more_classify = inflate.findViewById(R.id.rv_more_classify);
            iv_close = inflate.findViewById(R.id.iv_close);
            gray_layout = inflate.findViewById(R.id.gray_layout);

            rv_more_classify.setLayoutManager(new GridLayoutManager(this, 4));
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            gray_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }

        rv_more_classify.setAdapter(mMoreClassifyAdapter);

        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setOutsideTouchable(true);
        // Applied before showAsDropDown so it covers this showing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.showAsDropDown(mLlSearch, 0, 0);

        // Replaced on each call; every dismissal path hides the gray overlay through it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        gray_layout.setVisibility(View.VISIBLE);
    }

    /**
     * With 5 tabs and index 4, only the last entry is chosen. An index outside 0..size-1 clears
     * all flags.
     */
    private void chooseTab(int index) {
        for (int i = 0; i < mPurClassModels.size(); i++) {
            if (i == index) {
                mPurClassModels.get(i).setChoose(true);
            } else {
                mPurClassModels.get(i).setChoose(false);
            }
        }
    }

    /**
     * The back arrow closes the screen, heaersearch opens search with "from" 2, and iv_more opens
     * the grid popup.
     */
    @Optional
    @OnClick({R.id.iv_activity_actionbar_left, R.id.heaersearch, R.id.iv_more})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.heaersearch:
                startActivity(new Intent(this, SearchActivity.class).putExtra("from", 2));
                break;
            case R.id.iv_more:
                showMorePopu();
                break;
        }
    }

}
