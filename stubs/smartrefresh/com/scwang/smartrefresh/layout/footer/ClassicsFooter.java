// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBar;

/**
 * The plain footer: a 60dp bar with one line of text that follows the layout's state
 * (pull up to load more / loading).
 */
public class ClassicsFooter extends ClassicsBar implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, RefreshState.PullUpToLoad, "上拉加载更多", RefreshState.Loading, "正在加载...");
    }
}
