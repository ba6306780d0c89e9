/*
 * Holds one selectable category entry: an int id, three Strings and a selector flag that starts
 * false.
 */
package com.willy.app.entity;

public class CouponType {

    private int id;
    private String childsId;
    private String className;
    private String iconAccName;
    /**
     * selector is a plain per-instance flag; setting it on one entry never clears it on others, so
     * any rule such as one selection at a time must be kept by the caller.
     */
    private boolean selector;

    public CouponType() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChildsId() {
        return childsId;
    }

    public void setChildsId(String childsId) {
        this.childsId = childsId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIconAccName() {
        return iconAccName;
    }

    public void setIconAccName(String iconAccName) {
        this.iconAccName = iconAccName;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
