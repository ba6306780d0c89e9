/*
 * Shows a row of swipeable category tabs built from a cached JSON string in preferences, keyed by
 * the "id" intent extra, and opens at the tab named by the "index" extra. initData parses the
 * cache into CouponType entries. For each entry it creates one ClassGoodsLv3Fragment page and one
 * PurClassModel, and stores the entry's id under "classlv3" plus its position. The same
 * PurClassModel list backs a four-column "more" grid shown in a popup under the search bar.
 * Swipes, grid taps and the first setup all go through chooseTab, so the grid's chosen item tracks
 * the visible page.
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
import com.willy.app.entity.CouponType;
import com.willy.app.newmodel.PurClassModel;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.ui.twolevefragment.ClassGoodsFragment;
import com.willy.app.ui.twolevefragment.ClassGoodsLv3Fragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

public class ClassgoodsWelActivity extends BaseActivity {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;

    @BindView(R.id.search_view)
    LinearLayout searchView;

    @BindView(R.id.lv2goods)
    ViewPager lv2Goods;

    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    /**
     * Pages in tab order; position i here matches position i in mCouponTypes and mPurClassModels.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<CouponType> mCouponTypes;

    /**
     * The same list instance is handed to mMoreClassifyAdapter, so entries added or flags changed
     * here show in the grid once it rebinds or is notified.
     */
    private ArrayList<PurClassModel> mPurClassModels;

    private MoreClassifyAdapter mMoreClassifyAdapter;

    /**
     * Created on the first showMorePopu call and reused afterwards; the three views below are
     * looked up at that same moment.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView rv_more_classify;
    private ImageView iv_close;
    private View gray_layout;

    @Override
    protected int initView() {
        return R.layout.activity_class_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mCouponTypes = new ArrayList<>();
        mPurClassModels = new ArrayList<>();


        mMoreClassifyAdapter = new MoreClassifyAdapter(R.layout.item_more_classify, mPurClassModels, this);


        // Throws here if the cache is missing or malformed, or if the "index" extra is absent or
        // not a number. The catch logs the error and refreshes the grid with whatever entries were
        // added before the failure.
        try {
            JSONArray data = JSON.parseArray(PreferencesUtil.getString("data" + getIntent().getStringExtra("id"), true));
            for (Object o : data) {
                mCouponTypes.add(JSON.parseObject(o.toString(), CouponType.class));
            }

            // The array is sized from the JSON count; mCouponTypes started empty, so get(i) lines
            // up with the parsed entries. For example, 3 cached entries give tabs 0, 1 and 2.
            String classtabs[] = new String[data.size()];

            for (int i = 0; i < classtabs.length; i++) {
                classtabs[i] = mCouponTypes.get(i).getClassName();
                fragments.add(ClassGoodsLv3Fragment.newInstance(i));
                mPurClassModels.add(new PurClassModel(mCouponTypes.get(i).getClassName()));
                // Position 0 stores the first entry's id as a string under "classlv30". The
                // fragment for that tab is created with newInstance(0), the same position.
                PreferencesUtil.putString("classlv3" + i, mCouponTypes.get(i).getId() + "", true);
            }
            ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
            lv2Goods.setAdapter(adapter);

            // Runs after the pager has its adapter, so the tab strip takes its titles from
            // classtabs.
            classtablay.setViewPager(lv2Goods, classtabs);

            // The extra is parsed as a decimal string, so "2" opens the third tab.
            classtablay.setCurrentTab(Integer.valueOf(getIntent().getStringExtra("index")));

            mMoreClassifyAdapter.notifyDataSetChanged();
            // Marks that same position as chosen in the grid list. The grid is attached only when
            // the popup opens, and setAdapter then binds the current flags.
            chooseTab(Integer.valueOf(getIntent().getStringExtra("index")));
        } catch (Exception e) {
            Logger.e(e, "failed to load cached categories");
            mMoreClassifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取商品分类列表
     */
    private void getGoodclassListShow(final int id) {
        // Fetches categories for classId and, on code 200, builds ClassGoodsFragment pages into
        // the existing lists. classtabs reads positions 0..n-1 from the front of mCouponTypes.
        // Unlike initData, it adds no PurClassModel entries, so the grid is not extended.
        OkGo.<JSONObject>get(UrlUtil.getGoodsClassIdURL()).tag(this).params("classId", id).execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                // The boxed code is unboxed for the comparison. Any other code skips the tab build
                // and only clears the body.
                if (body.getInteger("code")==200){
                    JSONArray data = JSON.parseArray(body.getString("data"));
                    for (Object o : data) {
                        mCouponTypes.add(JSON.parseObject(o.toString(), CouponType.class));
                    }

                    String classtabs[] = new String[data.size()];

                    for (int i = 0; i < classtabs.length; i++) {
                        classtabs[i] = mCouponTypes.get(i).getClassName();
                        fragments.add(ClassGoodsFragment.newInstance(i));
                        PreferencesUtil.putString("classlv3" + i, mCouponTypes.get(i).getId() + "", true);
                    }
                    ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
                    lv2Goods.setAdapter(adapter);

                    classtablay.setViewPager(lv2Goods, classtabs);

                    classtablay.setCurrentTab(Integer.valueOf(getIntent().getStringExtra("index")));
                    data.clear();
                }
                body.clear();
            }
        });

    }

    @Override
    protected void initEvent() {
        // Only onPageSelected acts; it keeps the grid's chosen flag in step with swipes and tab
        // taps.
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

        // A grid position equals a tab position because both lists are filled in the same loop.
        // The tab is switched first, then the popup closes, then the flag is moved.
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
     * Builds the popup once, then on every call rebinds the grid, anchors the popup below
     * mLlSearch and shows the gray overlay until dismissal.
     */
    private void showMorePopu() {
        if (mPopupWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_more_classify, null, false);

            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            rv_more_classify = inflate.findViewById(R.id.rv_more_classify);
            iv_close = inflate.findViewById(R.id.iv_close);
            gray_layout = inflate.findViewById(R.id.gray_layout);

            // Four columns, so 6 categories lay out as one full row of 4 and a second row of 2.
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
        // Both settings are applied before showAsDropDown, so they take effect for this showing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.showAsDropDown(mLlSearch, 0, 0);

        // Registered on every call, replacing the previous listener. Closing via the X, the
        // overlay, an outside tap or a grid tap all hide the overlay through it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        gray_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Single pass that sets exactly one flag when index is within 0..size-1. With 4 tabs and index
     * 2, only the third is true. An index outside the range clears every flag.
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
