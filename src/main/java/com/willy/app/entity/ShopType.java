/*
 * Title paired with a selector flag; the title is fixed at construction because it has no setter,
 * while selector can be changed later through setSelector.
 */
package com.willy.app.entity;

public class ShopType {

    private String title;
    private boolean selector;

    public ShopType() {
    }

    public ShopType(String title, boolean selector) {
        this.title = title;
        this.selector = selector;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
