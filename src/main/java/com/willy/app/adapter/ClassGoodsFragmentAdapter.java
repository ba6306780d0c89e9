/*
 * Serves a fixed list of ready-made fragments as tab pages. Each page takes the title at the same
 * index, or an empty title when the titles array is null or too short. As a FragmentPagerAdapter,
 * it keeps each created fragment in the manager and only detaches it when the page leaves the
 * screen.
 */
package com.willy.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Category pages: fragment i sits under tab title i.
 */
public class ClassGoodsFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public ClassGoodsFragmentAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
