/*
 * One record with an id, checkcomment, headimg, mobile, two name fields and a status code, plus
 * two boolean flags, edit and selector. All are plain fields with getters and setters and no
 * checks.
 */
package com.willy.app.entity;

public class Business {

    private int id;
    private String checkcomment;
    private String headimg;
    private String mobile;
    /**
     * real_name and trueName are stored separately; nothing here keeps them in step or prefers
     * one.
     */
    private String real_name;
    /**
     * status is a bare int code with no values defined in this class.
     */
    private int status;
    private String trueName;
    /**
     * edit and selector start false and change only through their setters; nothing else here reads
     * them.
     */
    private boolean edit;
    private boolean selector;

    public Business() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckcomment() {
        return checkcomment;
    }

    public void setCheckcomment(String checkcomment) {
        this.checkcomment = checkcomment;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
