/*
 * Holds a desc string, an optional type string and a show flag, all set only through the
 * constructors because the class has no setters, so an instance cannot change after it is created.
 */
package com.willy.app.entity;

public class SettingItem {

    private String desc;
    private String type;
    private boolean show;

    public SettingItem() {
    }

    /**
     * Leaves type null, so getType returns null for items built with this constructor.
     */
    public SettingItem(String desc, boolean show) {
        this.desc = desc;
        this.show = show;
    }

    public SettingItem(String desc, String type, boolean show) {
        this.desc = desc;
        this.type = type;
        this.show = show;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
