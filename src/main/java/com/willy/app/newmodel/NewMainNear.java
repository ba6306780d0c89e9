/*
 * A nearby-seller row in a multi-type list, with item type 5. It holds the seller's user id, name
 * and position together with a list of GoodsVOListBean entries, each giving one good's image, name
 * and two prices. NewGoodsList reuses that nested bean for its own goods list.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewMainNear implements MultiItemEntity {

    private List<GoodsVOListBean> goodsVOList;
    /**
     * lat and lng are kept as strings, unlike the Double coordinates of NewCommunity and NewTab,
     * so they must be parsed before any distance or map use.
     */
    private String lat;
    private String lng;
    private String trueName;
    private String userId;

    public NewMainNear() {
    }

    public List<GoodsVOListBean> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<GoodsVOListBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    @Override
    public int getItemType() {
        // Type 5 picks this row's layout in a multi-item adapter.
        return 5;
    }

    /**
     * Static nested bean, so it can be built without an outer NewMainNear, as NewGoodsList's list
     * requires.
     */
    public static class GoodsVOListBean {

        private String goodsImg;
        private String goodsName;
        /**
         * Both prices are strings as received and are never parsed here; format or convert them
         * before doing arithmetic.
         */
        private String integralPrice;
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

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
