/*
 * Holds one tab entry with a description, an icon id, an unread count String and an unread flag.
 */
package com.willy.app.entity;

public class MineTab {

    private String desc;
    /**
     * iconId is an int, so it is 0 until set.
     */
    private int iconId;
    /**
     * unreadCount and unread are set separately, and the flag is not derived from the count, so
     * they can disagree unless the caller keeps them in step.
     */
    private String unreadCount;
    private boolean unread;

    public MineTab() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
