/*
 * Multi-item entry of view type 2 that carries count, left and right strings and a double price.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StoreOrderCount implements MultiItemEntity {

    private String count;
    private String left;
    private double price;
    private String right;

    public StoreOrderCount() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    /**
     * The constant 2 keeps these rows on a different layout from StoreOrderInfo (type 0) and the
     * type-1 goods entries in a com.chad.library multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
