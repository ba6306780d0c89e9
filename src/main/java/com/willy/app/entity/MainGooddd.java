package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainGooddd implements MultiItemEntity {

    private int id;
    private Integer classType;
    private int itemType;
    private String goodsBrandImg;
    private String goodsName;
    private String goodsSalenum;
    private String goodsSerial;
    private String photoType;
    private String photoUrl;
    private String vipprice;

    public MainGooddd() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getClassType() {
        return classType;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getGoodsBrandImg() {
        return goodsBrandImg;
    }

    public void setGoodsBrandImg(String goodsBrandImg) {
        this.goodsBrandImg = goodsBrandImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSalenum() {
        return goodsSalenum;
    }

    public void setGoodsSalenum(String goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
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

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }
}
