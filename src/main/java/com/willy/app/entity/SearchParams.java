/*
 * Carries the values for one search query: page number, a gcIds value, two order-by ints and a
 * showDialog flag. The five-argument constructor sets them all at once. The setters let one
 * instance be kept and changed, such as moving pageNumber from 1 to 2 while the order-by values
 * stay the same.
 */
package com.willy.app.entity;

public class SearchParams {

    private int pageNumber;
    private int gcIds;
    /**
     * Both order-by fields are plain ints, and no range or allowed value is checked here.
     */
    private int integralOrderBy;
    private int goodsSaleOrderBy;
    private boolean showDialog;

    public SearchParams() {
    }

    public SearchParams(int pageNumber, int gcIds, int integralOrderBy, int goodsSaleOrderBy, boolean showDialog) {
        this.pageNumber = pageNumber;
        this.gcIds = gcIds;
        this.integralOrderBy = integralOrderBy;
        this.goodsSaleOrderBy = goodsSaleOrderBy;
        this.showDialog = showDialog;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getGcIds() {
        return gcIds;
    }

    public void setGcIds(int gcIds) {
        this.gcIds = gcIds;
    }

    public int getIntegralOrderBy() {
        return integralOrderBy;
    }

    public void setIntegralOrderBy(int integralOrderBy) {
        this.integralOrderBy = integralOrderBy;
    }

    public int getGoodsSaleOrderBy() {
        return goodsSaleOrderBy;
    }

    public void setGoodsSaleOrderBy(int goodsSaleOrderBy) {
        this.goodsSaleOrderBy = goodsSaleOrderBy;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
