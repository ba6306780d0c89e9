// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown below the content while pulling up and loading more.
 */
public interface RefreshFooter extends RefreshInternal {
}
