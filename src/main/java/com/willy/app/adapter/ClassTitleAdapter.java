package com.willy.app.adapter;

import com.willy.app.newmodel.NewClass;

import java.util.List;

/**
 * The category title strip of the new home page. It is the strip of the old home page under the
 * name TabNewMainFragment uses: same layout, same bean, same binding (NewClasscAdapter).
 */
public class ClassTitleAdapter extends NewClasscAdapter {

    public ClassTitleAdapter(int layoutResId, List<NewClass> data) {
        super(layoutResId, data);
    }
}
