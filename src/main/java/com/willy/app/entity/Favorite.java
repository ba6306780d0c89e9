/*
 * Holds one saved goods entry with an int goods id, a name, an image URL, a vipprice String, and
 * edit and selector flags that start false.
 */
package com.willy.app.entity;

public class Favorite {

    private int goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * vipprice is a String, so it must be parsed before any arithmetic.
     */
    private String vipprice;
    /**
     * edit and selector are independent, so changing one never touches the other, and both live
     * only in this object.
     */
    private boolean edit;
    private boolean selector;

    public Favorite() {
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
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
