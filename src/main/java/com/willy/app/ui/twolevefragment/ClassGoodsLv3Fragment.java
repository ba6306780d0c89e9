package com.willy.app.ui.twolevefragment;

import android.os.Bundle;

import com.willy.app.util.PreferencesUtil;

/**
 * The goods of one class, two to a row, paged 14 at a time: a tab page of ClassgoodsWelActivity and
 * ClassgoodsNewActivity. Those screens store the tab's class id under "classlv3" plus the tab index
 * before they hand the index to newInstance.
 */
public class ClassGoodsLv3Fragment extends ClassGoodsFragment {

    public static ClassGoodsLv3Fragment newInstance(int index) {
        ClassGoodsLv3Fragment fragment = new ClassGoodsLv3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    String readClassId(Bundle arguments) {
        return PreferencesUtil.getString("classlv3" + arguments.getInt("index"), true);
    }
}
