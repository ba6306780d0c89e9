/*
 * A flat record of one browsed store, with every field set and read through its own getter and
 * setter.
 */
package com.willy.app.newmodel;

public class StoreBrowse {

    /**
     * id and storeId are separate fields; one does not stand in for the other.
     */
    private String id;
    private String storeId;
    private String backCard;
    private String card;
    /**
     * distance and totalSales are strings, so sorting or summing them needs parsing first.
     */
    private String distance;
    private String distributionType;
    private String ecSalt;
    /**
     * isChoose and isEidt are ints, not booleans; they default to 0 and any meaning of other
     * values lives with the code that sets them.
     */
    private int isChoose;
    /**
     * The field name isEidt is spelled this way in its getter and setter as well, so any JSON
     * mapped by property name has to use the same spelling.
     */
    private int isEidt;
    private String photoUrl;
    private String storeArea;
    private String totalSales;
    private String trueName;

    public StoreBrowse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIsEidt() {
        return isEidt;
    }

    public void setIsEidt(int isEidt) {
        this.isEidt = isEidt;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
