package com.spero.vision.follow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.willy.app.newmodel.MallClassityOneNew;
import com.willy.app.ui.twolevefragment.ClassGoodsLv2Fragment;
import com.willy.app.util.PreferencesUtil;

import java.util.List;

/**
 * One level-2 category page per level-1 category. Page i is ClassGoodsLv2Fragment.newInstance(i),
 * which reads its category id from the "classlv2" + i preference, so the ids are stored here
 * first, the same way ClassgoodsActivity does for its tabs.
 */
public class MyClassifyLv2FragmentAdapter extends FragmentStatePagerAdapter {

    private List<MallClassityOneNew> mTabs;

    public MyClassifyLv2FragmentAdapter(FragmentManager fm, List<MallClassityOneNew> tabs) {
        super(fm);
        mTabs = tabs;
        for (int i = 0; i < mTabs.size(); i++) {
            PreferencesUtil.putString("classlv2" + i, mTabs.get(i).getId() + "", true);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return ClassGoodsLv2Fragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }
}
