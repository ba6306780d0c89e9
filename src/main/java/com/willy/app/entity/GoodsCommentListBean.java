/*
 * Holds one goods comment entry: the comment text and images, an anonymous state, goods details
 * and an int evaluation level.
 */
package com.willy.app.entity;

public class GoodsCommentListBean {

    private String commentContent;
    /**
     * commentImages is one String, and the bean does no splitting.
     */
    private String commentImages;
    /**
     * anonymousState is a String, so callers compare it as text rather than as a number.
     */
    private String anonymousState;
    private String goodsDetail;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    /**
     * overallEvaluationLevel is an int that is 0 until set, and its setter has no range check.
     */
    private int overallEvaluationLevel;
    /**
     * priceType is a String here but an int in sibling beans such as CommentGoodsListBean, so
     * moving values between them needs conversion.
     */
    private String priceType;

    public GoodsCommentListBean() {
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(String commentImages) {
        this.commentImages = commentImages;
    }

    public String getAnonymousState() {
        return anonymousState;
    }

    public void setAnonymousState(String anonymousState) {
        this.anonymousState = anonymousState;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOverallEvaluationLevel() {
        return overallEvaluationLevel;
    }

    public void setOverallEvaluationLevel(int overallEvaluationLevel) {
        this.overallEvaluationLevel = overallEvaluationLevel;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
