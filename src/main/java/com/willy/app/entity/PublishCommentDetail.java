/*
 * Carries an order id and a typed list of GoodsCommentListBean entries between Android components
 * as a Parcelable. The list travels as one fastjson-made JSON string and is parsed back into
 * GoodsCommentListBean objects, so those objects must map through fastjson in both directions. The
 * order id is written after the list string.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class PublishCommentDetail implements Parcelable {

    private List<GoodsCommentListBean> goodsCommentList;
    private String orderId;

    public PublishCommentDetail() {
    }

    /**
     * Reads the list string first and the order id second, matching writeToParcel. Reversing
     * either side would hand the order id to the JSON parser.
     */
    protected PublishCommentDetail(Parcel in) {
        goodsCommentList = JSON.parseArray(in.readString(), GoodsCommentListBean.class);
        orderId = in.readString();
    }

    public List<GoodsCommentListBean> getGoodsCommentList() {
        return goodsCommentList;
    }

    public void setGoodsCommentList(List<GoodsCommentListBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(goodsCommentList));
        dest.writeString(orderId);
    }

    public static final Creator<PublishCommentDetail> CREATOR = new Creator<PublishCommentDetail>() {
        @Override
        public PublishCommentDetail createFromParcel(Parcel in) {
            return new PublishCommentDetail(in);
        }

        @Override
        public PublishCommentDetail[] newArray(int size) {
            return new PublishCommentDetail[size];
        }
    };
}
