/*
 * Holds one logistics entry as a station text and a time text. Both are Strings, so ordering
 * entries by time needs parsing by the caller.
 */
package com.willy.app.entity;

public class LogisticsNew {

    private String acceptStation;
    private String acceptTime;

    public LogisticsNew() {
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}
