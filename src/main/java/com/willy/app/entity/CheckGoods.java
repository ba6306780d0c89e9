/*
 * Holds one goods line: a String id, an int quantity and two double amounts, each zero or null
 * until set.
 */
package com.willy.app.entity;

public class CheckGoods {

    private String goodsId;
    private int number;
    /**
     * vipprice and commission are doubles, so sums over many lines can carry binary rounding; the
     * bean does no rounding itself.
     */
    private double vipprice;
    private double commission;

    public CheckGoods() {
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
