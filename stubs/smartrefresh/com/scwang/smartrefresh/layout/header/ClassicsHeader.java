// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBar;

/**
 * The plain header: a 60dp bar with one line of text that follows the layout's state
 * (pull to refresh / refreshing). SmartRefreshLayout uses one when no other header is set.
 */
public class ClassicsHeader extends ClassicsBar implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, RefreshState.PullDownToRefresh, "下拉可以刷新", RefreshState.Refreshing, "正在刷新...");
    }
}
