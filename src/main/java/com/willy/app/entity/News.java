/*
 * Holds one news entry for a multi-item list: title, title image, link, source, and reading, like
 * and forwarding counts as strings. Unlike NewCarItem or OrderCount, whose getItemType returns a
 * constant, this class returns a field that can be set. A caller can therefore give a single row a
 * different view type.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class News implements MultiItemEntity {

    private String id;
    private String url;
    /**
     * Starts at 1, so a News object made with the no-argument constructor already reports a view
     * type different from the 0 of NewCarItem and OrderInfo and the 2 of OrderCount.
     */
    private int itemType = 1;
    /**
     * These counts are strings and are returned exactly as set. Arithmetic on them needs parsing.
     */
    private String forwardingNumber;
    private String likeNumber;
    private String newsFrom;
    private String readingNumber;
    private String title;
    private String titleImage;

    public News() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getForwardingNumber() {
        return forwardingNumber;
    }

    public void setForwardingNumber(String forwardingNumber) {
        this.forwardingNumber = forwardingNumber;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getNewsFrom() {
        return newsFrom;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    public String getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(String readingNumber) {
        this.readingNumber = readingNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }
}
