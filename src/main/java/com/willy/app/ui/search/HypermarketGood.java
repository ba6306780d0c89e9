package com.willy.app.ui.search;

import com.willy.app.newmodel.MainFragmentItem;

/**
 * A goods row of the hypermarket search; its fields are those of MainFragmentItem.
 */
public class HypermarketGood extends MainFragmentItem {

    public HypermarketGood() {
    }
}
