/*
 * Carries one order row for a multi-item list and can be passed between Android components as a
 * Parcelable. The row is made of an untyped JSON array, a count, a price, ids and four further
 * strings. writeToParcel and the Parcel constructor work as a pair: the array travels as JSON text
 * and is parsed back with fastjson, and every other field is written and read in the same fixed
 * order. getItemType always returns 2, which keeps these rows apart from the type-0 and type-1
 * entities in a shared adapter.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderCount implements MultiItemEntity, Parcelable {

    /**
     * This is an untyped fastjson array whose element shape is not fixed here, so a reader must
     * know what the producer put in it.
     */
    private JSONArray objects;
    private int count;
    private double price;
    private int id;
    private String orderId;
    private String left;
    private String right;
    private String shipCode;
    private String orderLeft;

    public OrderCount() {
    }

    /**
     * Stores the given array reference without copying it, so later edits to that array show
     * through getObjects.
     */
    public OrderCount(JSONArray objects, int count, double price, int id, String orderId, String left, String right, String shipCode, String orderLeft) {
        this.objects = objects;
        this.count = count;
        this.price = price;
        this.id = id;
        this.orderId = orderId;
        this.left = left;
        this.right = right;
        this.shipCode = shipCode;
        this.orderLeft = orderLeft;
    }

    /**
     * A Parcel carries no field names, so this must read in exactly the order writeToParcel
     * writes: array text, count, price, id, then the five strings. Swapping two reads would shift
     * every later value.
     */
    protected OrderCount(Parcel in) {
        // Parsing builds a new array from the text, so the receiving side gets its own instance
        // rather than the sender's.
        objects = JSON.parseArray(in.readString());
        count = in.readInt();
        price = in.readDouble();
        id = in.readInt();
        orderId = in.readString();
        left = in.readString();
        right = in.readString();
        shipCode = in.readString();
        orderLeft = in.readString();
    }

    public JSONArray getObjects() {
        return objects;
    }

    public void setObjects(JSONArray objects) {
        this.objects = objects;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getOrderLeft() {
        return orderLeft;
    }

    public void setOrderLeft(String orderLeft) {
        this.orderLeft = orderLeft;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check keeps toJSONString from being called on a missing array; in that case a
        // null string is written instead.
        dest.writeString(objects == null ? null : objects.toJSONString());
        dest.writeInt(count);
        dest.writeDouble(price);
        dest.writeInt(id);
        dest.writeString(orderId);
        dest.writeString(left);
        dest.writeString(right);
        dest.writeString(shipCode);
        dest.writeString(orderLeft);
    }

    /**
     * The Android framework looks up this field by name to rebuild instances, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<OrderCount> CREATOR = new Creator<OrderCount>() {
        @Override
        public OrderCount createFromParcel(Parcel in) {
            return new OrderCount(in);
        }

        @Override
        public OrderCount[] newArray(int size) {
            return new OrderCount[size];
        }
    };
}
