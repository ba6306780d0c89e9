/*
 * One comment record, covering an optional appended comment, images and videos, counters, a
 * customer service reply and the goods it belongs to, stored as plain fields behind getters and
 * setters. Nothing is checked or converted. Counters are Strings, flags are ints, commentDate is a
 * long and goodsPrice is a double, so each reader must handle every field in its own type.
 */
package com.willy.app.entity;

public class AllCommentListBean {

    /**
     * The appended comment's date is a String, while commentDate is a long; the two cannot be
     * compared without parsing this one first.
     */
    private String appendCommentContent;
    private String appendCommentDate;
    /**
     * Images and videos are each kept as one String; if it holds several entries, this class does
     * not split them.
     */
    private String appendCommentImages;
    private String appendCommentVideos;
    /**
     * browseCount, praseCount and replyCount are Strings, so they must be parsed before any
     * arithmetic or numeric sort.
     */
    private String browseCount;
    private String commentContent;
    /**
     * A long with no default set, so it reads 0 until setCommentDate is called.
     */
    private long commentDate;
    private String commentImages;
    private String commentSku;
    private String commentVideoImg;
    private String commentVideos;
    private String customerServiceReply;
    private String goodsName;
    private String goodsPhotoUrl;
    /**
     * A double, so it reads 0.0 when unset and carries binary rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double goodsPrice;
    /**
     * isAppendComment and isLike are ints, not booleans; this class does not say which values
     * count as set.
     */
    private int isAppendComment;
    private int isLike;
    private String praseCount;
    /**
     * priceType is a bare int code; nothing in this class ties it to goodsPrice.
     */
    private int priceType;
    private String replyCount;
    private String replyVideoImg;
    private String userAvatar;
    private String userName;

    /**
     * Leaves every String null and every number zero until the setters run.
     */
    public AllCommentListBean() {
    }

    public String getAppendCommentContent() {
        return appendCommentContent;
    }

    public void setAppendCommentContent(String appendCommentContent) {
        this.appendCommentContent = appendCommentContent;
    }

    public String getAppendCommentDate() {
        return appendCommentDate;
    }

    public void setAppendCommentDate(String appendCommentDate) {
        this.appendCommentDate = appendCommentDate;
    }

    public String getAppendCommentImages() {
        return appendCommentImages;
    }

    public void setAppendCommentImages(String appendCommentImages) {
        this.appendCommentImages = appendCommentImages;
    }

    public String getAppendCommentVideos() {
        return appendCommentVideos;
    }

    public void setAppendCommentVideos(String appendCommentVideos) {
        this.appendCommentVideos = appendCommentVideos;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    public String getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(String commentImages) {
        this.commentImages = commentImages;
    }

    public String getCommentSku() {
        return commentSku;
    }

    public void setCommentSku(String commentSku) {
        this.commentSku = commentSku;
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

    public String getCustomerServiceReply() {
        return customerServiceReply;
    }

    public void setCustomerServiceReply(String customerServiceReply) {
        this.customerServiceReply = customerServiceReply;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPhotoUrl() {
        return goodsPhotoUrl;
    }

    public void setGoodsPhotoUrl(String goodsPhotoUrl) {
        this.goodsPhotoUrl = goodsPhotoUrl;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getIsAppendComment() {
        return isAppendComment;
    }

    public void setIsAppendComment(int isAppendComment) {
        this.isAppendComment = isAppendComment;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getPraseCount() {
        return praseCount;
    }

    public void setPraseCount(String praseCount) {
        this.praseCount = praseCount;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyVideoImg() {
        return replyVideoImg;
    }

    public void setReplyVideoImg(String replyVideoImg) {
        this.replyVideoImg = replyVideoImg;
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
