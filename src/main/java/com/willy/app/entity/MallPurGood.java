/*
 * Adds an int id and an int combinPrice to the MallGoodBase fields.
 */
package com.willy.app.entity;

public class MallPurGood extends MallGoodBase {

    private int id;
    /**
     * combinPrice is an int, unlike the inherited double goodsPrice, so it cannot hold fractions.
     */
    private int combinPrice;

    public MallPurGood() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCombinPrice() {
        return combinPrice;
    }

    public void setCombinPrice(int combinPrice) {
        this.combinPrice = combinPrice;
    }
}
