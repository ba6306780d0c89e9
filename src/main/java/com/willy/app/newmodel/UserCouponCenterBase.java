/*
 * The abstract base declares no getItemType, so each concrete row must supply one:
 * UserCouponCenterItem returns 0 and UserCouponCenterItem2 returns 1, which lets one adapter hold
 * both kinds.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Fields shared by the coupon-centre rows UserCouponCenterItem and UserCouponCenterItem2.
 */
public abstract class UserCouponCenterBase implements MultiItemEntity {

    private String id;
    /**
     * alreadyLedNumber, circulation and couponCollection are ints that default to 0 and have no
     * connection to one another here; alreadyPercentage is a separate string that is not computed
     * from them.
     */
    private int alreadyLedNumber;
    /**
     * Stored as a string, so it is shown as given rather than derived from the counts.
     */
    private String alreadyPercentage;
    private String applicableSourcesId;
    private int circulation;
    private int couponCollection;
    /**
     * discountType and scopeOfApplication are plain int codes with no checks or named constants in
     * this class.
     */
    private int discountType;
    /**
     * full and reduce are money amounts held as strings and must be parsed before any comparison.
     */
    private String full;
    private String reduce;
    private int scopeOfApplication;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAlreadyLedNumber() {
        return alreadyLedNumber;
    }

    public void setAlreadyLedNumber(int alreadyLedNumber) {
        this.alreadyLedNumber = alreadyLedNumber;
    }

    public String getAlreadyPercentage() {
        return alreadyPercentage;
    }

    public void setAlreadyPercentage(String alreadyPercentage) {
        this.alreadyPercentage = alreadyPercentage;
    }

    public String getApplicableSourcesId() {
        return applicableSourcesId;
    }

    public void setApplicableSourcesId(String applicableSourcesId) {
        this.applicableSourcesId = applicableSourcesId;
    }

    public int getCirculation() {
        return circulation;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public int getCouponCollection() {
        return couponCollection;
    }

    public void setCouponCollection(int couponCollection) {
        this.couponCollection = couponCollection;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public int getScopeOfApplication() {
        return scopeOfApplication;
    }

    public void setScopeOfApplication(int scopeOfApplication) {
        this.scopeOfApplication = scopeOfApplication;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
