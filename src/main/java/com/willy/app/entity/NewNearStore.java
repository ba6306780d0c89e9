/*
 * Holds a store record made of user id, true name, card strings, distribution type, ecSalt and a
 * sales total, plus a nested list of goods rows, each of which is a GoodsVOListBean. The outer
 * class and the nested class expose only no-argument constructors and getters and setters. All
 * fields start as null, and the goods list is never created here, so a caller that never set it
 * gets null rather than an empty list.
 */
package com.willy.app.entity;

import java.util.List;

public class NewNearStore {

    private String backCard;
    private String card;
    private String distributionType;
    private String ecSalt;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference
     * without copying, so changes made through either one are seen by both.
     */
    private List<GoodsVOListBean> goodsVOList;
    /**
     * The sales total is text, not a number.
     */
    private String totalSales;
    private String trueName;
    private String userId;

    public NewNearStore() {
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public List<GoodsVOListBean> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<GoodsVOListBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This class is static, so its instances can be created without an enclosing NewNearStore.
     */
    public static class GoodsVOListBean {

        private String goodsImg;
        private String goodsName;
        private String integralPrice;
        /**
         * This is the only numeric price here. integralPrice and vipPrice stay strings, so
         * comparing them with this value needs parsing first.
         */
        private double marketPrice;
        private String vipPrice;

        public GoodsVOListBean() {
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public void setIntegralPrice(String integralPrice) {
            this.integralPrice = integralPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
