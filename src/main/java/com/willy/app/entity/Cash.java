/*
 * Holds a single String field, cashRemarks, which stays null until set.
 */
package com.willy.app.entity;

public class Cash {

    private String cashRemarks;

    public Cash() {
    }

    public String getCashRemarks() {
        return cashRemarks;
    }

    public void setCashRemarks(String cashRemarks) {
        this.cashRemarks = cashRemarks;
    }
}
