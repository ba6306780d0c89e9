/*
 * Shows one tab page per subcategory passed in the intent. The serializable "listDate" list
 * supplies the tab titles and one ClassGoodsLv3Fragment per position. It also supplies a
 * preference entry "classlv3" plus the position, holding that subcategory's id. The "index" extra
 * picks the starting tab, and the action bar's search box opens the search screen.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.willy.app.R;
import com.willy.app.adapter.ClassGoodsFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.newmodel.MallClassityOne;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.ui.twolevefragment.ClassGoodsLv3Fragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassgoodsNewActivity extends BaseActivity {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;
    @BindView(R.id.lv2goods)
    ViewPager lv2Goods;
    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<MallClassityOne> mMallClassityTwos;

    @Override
    protected int initView() {
        return R.layout.activity_class_goods_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        // This is an unchecked cast. A missing extra leaves the list null, and the size call below
        // then throws into the catch.
        mMallClassityTwos = (List<MallClassityOne>) getIntent().getSerializableExtra("listDate");
        try {
            // For example, two subcategories give two tabs, fragments 0 and 1, and keys
            // "classlv30" and "classlv31".
            String tabs[] = new String[mMallClassityTwos.size()];
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = mMallClassityTwos.get(i).getClassName();
                fragments.add(ClassGoodsLv3Fragment.newInstance(i));
                PreferencesUtil.putString("classlv3" + i, mMallClassityTwos.get(i).getId() + "", true);
            }
            ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), tabs, fragments);
            lv2Goods.setAdapter(adapter);
            classtablay.setViewPager(lv2Goods, tabs);
            // The first tab is shown when no index extra is given.
            classtablay.setCurrentTab(getIntent().getIntExtra("index", 0));
        } catch (Exception e) {
            // Any failure shows a short toast; steps that finished before it stay in place.
            ToastUtil.showShort("解析数据错误");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left, R.id.et_maintab_actionbar_search})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.et_maintab_actionbar_search:
                // The value 2 for "from" is passed on to SearchActivity, which decides what it
                // means.
                startActivity(new Intent(this, SearchActivity.class).putExtra("from", 2));
                break;
        }
    }
}
