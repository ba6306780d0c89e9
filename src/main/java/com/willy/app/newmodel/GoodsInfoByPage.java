/*
 * Holds one goods entry of a paged list: int id, name, integral, isPromote flag, photo type and
 * URL, and vipprice, each set and returned without checks.
 */
package com.willy.app.newmodel;

public class GoodsInfoByPage {

    private int id;
    private String goodsName;
    private String integral;
    /**
     * isPromote is a string, not a boolean, so tests on it compare text.
     */
    private String isPromote;
    private String photoType;
    private String photoUrl;
    /**
     * vipprice is a double here, whereas MainFragmentItem keeps its vipprice as a string.
     */
    private double vipprice;

    public GoodsInfoByPage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(String isPromote) {
        this.isPromote = isPromote;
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

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }
}
