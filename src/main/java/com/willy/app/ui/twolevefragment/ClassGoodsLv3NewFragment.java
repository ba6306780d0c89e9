package com.willy.app.ui.twolevefragment;

import android.os.Bundle;

/**
 * The goods of one class, two to a row, paged 14 at a time: a tab page of ClassgoodsWelNewActivity,
 * which creates each page with its class id.
 */
public class ClassGoodsLv3NewFragment extends ClassGoodsFragment {

    public static ClassGoodsLv3NewFragment newInstance(String classId) {
        ClassGoodsLv3NewFragment fragment = new ClassGoodsLv3NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    String readClassId(Bundle arguments) {
        return arguments.getString("classId");
    }
}
