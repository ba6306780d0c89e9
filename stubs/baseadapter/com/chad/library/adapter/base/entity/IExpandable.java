// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): written from this app's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub rows; BaseQuickAdapter.expandAll puts the sub rows into the list after it.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the row: 0 for a top row, 1 for its sub rows, and so on. */
    int getLevel();
}
