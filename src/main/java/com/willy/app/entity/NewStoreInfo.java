/*
 * Holds the four strings id, backCard, card and truename in a mutable bean. The name field here is
 * spelled truename, while NewNearStore uses trueName, so code that copies between the two must map
 * that field by hand.
 */
package com.willy.app.entity;

public class NewStoreInfo {

    private String id;
    private String backCard;
    private String card;
    private String truename;

    public NewStoreInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
