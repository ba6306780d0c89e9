/*
 * Represents one order as an expandable top-level row in a BaseRecyclerViewAdapterHelper list,
 * with Goods1 children kept by the AbstractExpandableItem parent. Besides id, order id, status,
 * shipcode, total price and add time, it keeps goodsList as a raw string. That string is separate
 * from the parent's typed child list, and nothing here fills one from the other.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderInfo1 extends AbstractExpandableItem<Goods1> implements MultiItemEntity {

    private int id;
    /**
     * This is a long, whereas OrderInfo stores addTime as a String, so code that formats one
     * cannot be applied to the other unchanged.
     */
    private long addtime;
    private String goodsList;
    private String orderId;
    private int orderStatus;
    private String shipcode;
    private double totalprice;

    public OrderInfo1() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShipcode() {
        return shipcode;
    }

    public void setShipcode(String shipcode) {
        this.shipcode = shipcode;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        // Returns 0 for every instance, so each order sits at the top level of the expandable
        // list's hierarchy.
        return 0;
    }
}
