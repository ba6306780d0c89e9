/*
 * Holds a name with two int counts. There are no setters, so the three-argument constructor fixes
 * the values, while the no-argument one leaves null and zeros.
 */
package com.willy.app.entity;

public class CommunityReportBean {

    private String name;
    private int addNumber;
    private int reduceNumber;

    public CommunityReportBean() {
    }

    /**
     * Arguments are stored as given, so a negative count is kept.
     */
    public CommunityReportBean(String name, int addNumber, int reduceNumber) {
        this.name = name;
        this.addNumber = addNumber;
        this.reduceNumber = reduceNumber;
    }

    public String getName() {
        return name;
    }

    public int getAddNumber() {
        return addNumber;
    }

    public int getReduceNumber() {
        return reduceNumber;
    }
}
