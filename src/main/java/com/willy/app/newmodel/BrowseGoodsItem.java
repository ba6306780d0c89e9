/*
 * Holds one browsed goods entry: a string id and an int goodsId kept apart, the goods name,
 * integral, path name and vipPrice as strings, plus two int flags, ischoose and isEdit, each with
 * a getter and setter and no checks.
 */
package com.willy.app.newmodel;

public class BrowseGoodsItem {

    private String id;
    private int goodsId;
    private String goods_name;
    private String integral;
    /**
     * ischoose and isEdit are ints that start at 0; nothing here limits them to two values, so any
     * int set is returned as given.
     */
    private int ischoose;
    private int isEdit;
    private String pathName;
    private String vipPrice;

    public BrowseGoodsItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIschoose() {
        return ischoose;
    }

    public void setIschoose(int ischoose) {
        this.ischoose = ischoose;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
