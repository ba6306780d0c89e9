/*
 * Shows one tab page per goods category under a parent category. initData reads a JSON array
 * cached in preferences under "data" plus the intent's "id" and turns each element into a
 * CouponType. It then feeds tab titles and one fragment per category to a ViewPager joined to a
 * SlidingTabLayout. Each category's id is also written to preferences under "classlv2" plus its
 * tab position, which is the same position passed to the fragment's newInstance.
 * getGoodclassListShow builds the same layout from a network reply. The intent's "index" extra,
 * given as a string, picks the starting tab.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.ClassGoodsFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CouponType;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.twolevefragment.ClassGoodsFragment;
import com.willy.app.ui.twolevefragment.ClassGoodsLv2Fragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

public class ClassgoodsActivity extends BaseActivity {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;
    @BindView(R.id.lv2goods)
    ViewPager lv2Goods;
    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;
    /**
     * Fragments in tab order; the adapter receives this list, so the fragment at position i
     * belongs to tab i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed categories. Tab titles and preference keys are read from this list by index, so its
     * order decides the tab order.
     */
    private ArrayList<CouponType> mCouponTypes;

    @Override
    protected int initView() {
        return R.layout.activity_class_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCouponTypes = new ArrayList<>();
        Log.e("测试数据123", PreferencesUtil.getString("data" + getIntent().getStringExtra("id"), true) + "null" + getIntent().getStringExtra("id"));
        try {
            // For example, a cached array of three categories gives three tabs, fragments for
            // positions 0 to 2, and keys "classlv20" to "classlv22".
            JSONArray data = JSON.parseArray(PreferencesUtil.getString("data" + getIntent().getStringExtra("id"), true));
            for (Object object : data) {
                mCouponTypes.add(JSON.parseObject(object.toString(), CouponType.class));
            }
            // The list was created empty just above, so its size equals data's size and get(i)
            // stays in range.
            String tabs[] = new String[data.size()];
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = mCouponTypes.get(i).getClassName();
                fragments.add(ClassGoodsLv2Fragment.newInstance(i));
                // The id is stored as text under a key made from the position alone, so a later
                // screen using the same positions overwrites these entries.
                PreferencesUtil.putString("classlv2" + i, mCouponTypes.get(i).getId() + "", true);
            }
            ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), tabs, fragments);
            lv2Goods.setAdapter(adapter);
            classtablay.setViewPager(lv2Goods, tabs);
            // Integer.valueOf throws on a null or non-numeric index string, which lands in the
            // catch after the pager is already set up.
            classtablay.setCurrentTab(Integer.valueOf(getIntent().getStringExtra("index")));
        } catch (Exception e) {
            Log.e("ClassgoodsActivity", "Failed to load category list for id " + getIntent().getStringExtra("id"), e);
        }
    }

    /**
     * Requests the subcategories of id and, on a reply code of 200, builds tabs backed by
     * ClassGoodsFragment pages in the same way initData does. The request is tagged with this
     * activity, so OkGo can cancel it by that tag.
     */
    private void getGoodclassListShow(String id) {
        OkGo.<JSONObject>get(UrlUtil.getGoodsClassIdURL())
                .tag(this)
                .params("classId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            for (Object object : data) {
                                mCouponTypes.add(JSON.parseObject(object.toString(), CouponType.class));
                            }
                            // The number of tabs follows the size of this reply's array.
                            String tabs[] = new String[data.size()];
                            for (int i = 0; i < tabs.length; i++) {
                                tabs[i] = mCouponTypes.get(i).getClassName();
                                fragments.add(ClassGoodsFragment.newInstance(i));
                                PreferencesUtil.putString("classlv2" + i, mCouponTypes.get(i).getId() + "", true);
                            }
                            ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), tabs, fragments);
                            lv2Goods.setAdapter(adapter);
                            classtablay.setViewPager(lv2Goods, tabs);
                            classtablay.setCurrentTab(Integer.valueOf(getIntent().getStringExtra("index")));
                            // Once the adapter and tabs hold their data, the parsed array is
                            // emptied, and the reply body is emptied whatever the code was.
                            data.clear();
                        }
                        body.clear();
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
