/*
 * Shows a two-level goods category screen: a vertical list of top-level categories and a vertical
 * pager whose pages follow those categories. initData styles the status bar, reads the optional
 * "classid" extra, attaches the list adapter and then requests the categories. The response
 * callback fills the list and picks the tab whose id matches the extra. Only then does it build
 * the pager adapter and jump to that page. chooseTab is the shared selection: list taps and the
 * load result both set it, and refreshTabsSelect copies it into each tab's selected flag.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.spero.vision.follow.MyClassifyLv2FragmentAdapter;
import com.spero.vision.follow.widght.MyDefaultTransformer;
import com.spero.vision.follow.widght.VerticalViewPager;
import com.willy.app.R;
import com.willy.app.adapter.GoodsClassifyOneAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.newmodel.MallClassityOneNew;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class MallGoodsClassifyActivity extends BaseActivity {

    /**
     * Category id from the launching intent, compared as text with each tab id. It is null when
     * the extra is missing.
     */
    private String classId = "";
    private GoodsClassifyOneAdapter goodsClassifyOneAdapter;
    /**
     * Index of the selected top-level tab, also used as the pager page index, so list order and
     * page order must match.
     */
    private int chooseTab = 0;
    /**
     * List handed to the list adapter and later to the pager adapter, so both show the same tabs
     * in the same order.
     */
    private List<MallClassityOneNew> classifyOneTabs = new ArrayList<>();

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;
    @BindView(R.id.vp_classify_two)
    VerticalViewPager mVpClassifyTwo;
    @BindView(R.id.rcy_classify_one)
    RecyclerView mRcyClassifyOne;
    @BindView(R.id.et_maintab_actionbar_search)
    TextView etMaintabActionbarSearch;

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:

                finish();

                break;
            default:

                break;
        }
    }

    @Override
    protected int initView() {
        return R.layout.activity_mall_goods_classclassify;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        classId = getIntent().getStringExtra("classid");
        goodsClassifyOneAdapter = new GoodsClassifyOneAdapter(R.layout.item_goods_classify_one, classifyOneTabs);
        mRcyClassifyOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRcyClassifyOne.setAdapter(goodsClassifyOneAdapter);
        // A tap moves the pager to the same index, records it as the selection, then redraws the
        // selected flags.
        goodsClassifyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mVpClassifyTwo.setCurrentItem(position);
                chooseTab = position;
                refreshTabsSelect();
            }
        });
        getGoodclassListShow();
    }

    /**
     * 获取一级分类
     */
    private void getGoodclassListShow() {
        // Tagged with this activity, so OkGo can find or cancel the request by that tag.
        OkGo.<JSONObject>get(UrlUtil.queryGoodsClass())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseBody = response.body();
                        Logger.d(responseBody);
                        // Only a code of 200 fills the screen. Any other code leaves the list
                        // empty and the pager without an adapter.
                        if (responseBody.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(responseBody.getString("data"));
                            // Each item is re-parsed into a MallClassityOneNew and appended
                            // through the adapter. The loop below reads the tabs back from
                            // classifyOneTabs, the list the adapter was built on.
                            for (Object obj : array) {
                                goodsClassifyOneAdapter.addData(JSON.parseObject(obj.toString(), MallClassityOneNew.class));
                            }
                            // Worked case: with classid "5" and tab ids 3, 5, 8, index 1 matches
                            // and chooseTab becomes 1. With no match it keeps its previous value,
                            // 0 on first load. With a null classid it is set to 0.
                            for (int i = 0; i < array.size(); i++) {
                                if (classId != null) {
                                    if (classId.equals(classifyOneTabs.get(i).getId() + "")) {
                                        chooseTab = i;
                                    }
                                } else {
                                    chooseTab = 0;
                                }
                            }
                            // Selection is marked first, then the pager adapter is built from the
                            // filled list. The jump to chooseTab comes last because it needs that
                            // adapter.
                            refreshTabsSelect();
                            initClassifyOne();
                            mVpClassifyTwo.setCurrentItem(chooseTab);
                            array.clear();
                        }
                        responseBody.clear();
                    }
                });
    }

    /**
     * One pager page per top-level tab, built from the same list the side list shows, so page
     * index equals tab index.
     */
    private void initClassifyOne() {
        MyClassifyLv2FragmentAdapter adapter = new MyClassifyLv2FragmentAdapter(getSupportFragmentManager(), classifyOneTabs);
        mVpClassifyTwo.setPageTransformer(true, new MyDefaultTransformer());
        mVpClassifyTwo.setAdapter(adapter);
        mVpClassifyTwo.setNoScroll(true);
    }

    /**
     * Sets the selected flag only on the tab at chooseTab, clears it on the rest, and refreshes
     * the list. An empty list does nothing.
     */
    private void refreshTabsSelect() {
        for (int i = 0; i < classifyOneTabs.size(); i++) {
            MallClassityOneNew tab = classifyOneTabs.get(i);
            tab.setSelector(i == chooseTab);
            goodsClassifyOneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread. A MessageEvent with code 1319721 closes this screen, and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1319721:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        // The search bar is a TextView acting as a button. It opens SearchActivity with the extra
        // "from" set to 2.
        etMaintabActionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallGoodsClassifyActivity.this, SearchActivity.class).putExtra("from", 2));
            }
        });
    }
}
