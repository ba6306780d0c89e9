/*
 * Holds two ints, applicableSourcesId and scopeOfApplication, each defaulting to 0 and set and
 * read without checks.
 */
package com.willy.app.newmodel;

public class CouponInOrderNo {

    private int applicableSourcesId;
    private int scopeOfApplication;

    public CouponInOrderNo() {
    }

    public int getApplicableSourcesId() {
        return applicableSourcesId;
    }

    public void setApplicableSourcesId(int applicableSourcesId) {
        this.applicableSourcesId = applicableSourcesId;
    }

    public int getScopeOfApplication() {
        return scopeOfApplication;
    }

    public void setScopeOfApplication(int scopeOfApplication) {
        this.scopeOfApplication = scopeOfApplication;
    }
}
