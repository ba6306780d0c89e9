/*
 * Declares a single no-argument callback, change(), for implementers to react to.
 */
package com.willy.app.ui.search;

public interface OnHypermarketHistoryChange {
    void change();
}
