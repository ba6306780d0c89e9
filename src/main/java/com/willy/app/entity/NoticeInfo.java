/*
 * Holds one notice in a mutable bean: title, mark, class name, image link, a read flag and an add
 * time.
 */
package com.willy.app.entity;

public class NoticeInfo {

    /**
     * A long is wide enough for epoch milliseconds. Nothing here converts or checks the value.
     */
    private long addtime;
    private String className;
    private String imageUrl;
    /**
     * This is an int, not a boolean, and it defaults to 0 when never set. The code gives no
     * meaning to any particular value.
     */
    private int isRead;
    private String mark;
    private String title;

    public NoticeInfo() {
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
