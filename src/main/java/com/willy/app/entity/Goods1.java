/*
 * Holds one goods line of an order as an item of an expandable multi-type list from
 * BaseRecyclerViewAdapterHelper. Extending AbstractExpandableItem<OrderCount> gives it OrderCount
 * sub-items and an expanded state, both kept by that base class. getItemType and getLevel both
 * return the constant 1. Unlike most sibling beans, its amounts are doubles and its counts and ids
 * are ints, so no String parsing is needed. It also implements Serializable.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Goods1 extends AbstractExpandableItem<OrderCount> implements MultiItemEntity, Serializable {

    private int id;
    private int count;
    /**
     * couponMoney, price and shipPrice are doubles, so sums across lines can carry binary
     * rounding; the bean does no rounding.
     */
    private double couponMoney;
    private int giveIntegral;
    private int goodsId;
    private String goodsName;
    private int integral;
    private int orderId;
    private String photoType;
    private String photoUrl;
    private double price;
    private int priceType;
    /**
     * returnId is a String that stays null until set.
     */
    private String returnId;
    private double shipPrice;
    /**
     * show and state are ints that are 0 until set, and the bean gives no meaning to particular
     * values.
     */
    private int show;
    private String specInfo;
    private int state;
    /**
     * choose starts false and is changed only through its own setter.
     */
    private boolean choose;

    public Goods1() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public double getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(double shipPrice) {
        this.shipPrice = shipPrice;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public int getItemType() {
        // Constant item type 1, so the adapter binds every instance with the layout registered for
        // 1.
        return 1;
    }

    @Override
    public int getLevel() {
        // The expandable adapter compares the levels of neighbouring items when it expands or
        // collapses them, so this constant must fit the levels of the items around it.
        return 1;
    }
}
