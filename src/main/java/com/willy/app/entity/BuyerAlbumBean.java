/*
 * Holds one comment entry with its text, media and author fields. It is a mutable bean with a
 * no-argument constructor and a getter and setter for each field. Implementing Serializable lets a
 * whole instance be serialized, for example into an Android Intent extra or Bundle. That works
 * because every field is a String or an int.
 */
package com.willy.app.entity;

import java.io.Serializable;

public class BuyerAlbumBean implements Serializable {

    private String commentContent;
    private String commentId;
    /**
     * Image and video references are each kept as one String, and the bean does no parsing, so any
     * format inside them is left to callers.
     */
    private String commentImages;
    private String commentVideoImg;
    private String commentVideos;
    private String goodsImgUrl;
    /**
     * isLike is an int, not a boolean, so callers test its numeric value; it is 0 until set.
     */
    private int isLike;
    private String oneImg;
    /**
     * praseCount is 0 until set, and its setter takes any int, negatives included, without a
     * check.
     */
    private int praseCount;
    private String userAvatar;
    private String userName;

    public BuyerAlbumBean() {
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(String commentImages) {
        this.commentImages = commentImages;
    }

    public String getCommentVideoImg() {
        return commentVideoImg;
    }

    public void setCommentVideoImg(String commentVideoImg) {
        this.commentVideoImg = commentVideoImg;
    }

    public String getCommentVideos() {
        return commentVideos;
    }

    public void setCommentVideos(String commentVideos) {
        this.commentVideos = commentVideos;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getOneImg() {
        return oneImg;
    }

    public void setOneImg(String oneImg) {
        this.oneImg = oneImg;
    }

    public int getPraseCount() {
        return praseCount;
    }

    public void setPraseCount(int praseCount) {
        this.praseCount = praseCount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
