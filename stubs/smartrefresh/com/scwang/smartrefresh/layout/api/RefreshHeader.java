// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown above the content while pulling down and refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
