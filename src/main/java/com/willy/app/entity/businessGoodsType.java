/*
 * Holds a goods type's id and name together with a selection flag and a count, each with a getter
 * and setter.
 */
package com.willy.app.entity;

public class businessGoodsType {

    private String id;
    private String name;
    /**
     * choose starts false and chooseNum starts 0; the two are independent, so setting one does not
     * change the other.
     */
    private boolean choose;
    private int chooseNum;

    public businessGoodsType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }
}
