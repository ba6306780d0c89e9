/*
 * Holds one goods row, with count, price and integral kept as Strings and three boolean flags that
 * start false.
 */
package com.willy.app.entity;

public class CartGood {

    private String id;
    /**
     * count, integral and price are Strings, so any arithmetic needs parsing by the caller;
     * Integer or Double parsing throws on null or non-numeric text.
     */
    private String count;
    private String goodsName;
    private String integral;
    private String photoUrl;
    private String price;
    /**
     * priceType is an int that is 0 until set, and the bean does not tie it to price or integral.
     */
    private int priceType;
    private String specInfo;
    /**
     * cash, edit and selector are independent flags; setting one, such as edit, never changes the
     * others, so any rule linking them must be kept by the caller.
     */
    private boolean cash;
    private boolean edit;
    private boolean selector;

    public CartGood() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public boolean isCash() {
        return cash;
    }

    public void setCash(boolean cash) {
        this.cash = cash;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
