/*
 * Holds one coupon entry: its id, two long time values, an int isShow and a nested
 * QueryUserCouponCenterVOBean that carries the coupon's text and rules. The outer object only
 * refers to the nested bean, so a caller reads describe, full, reduce or title through
 * getQueryUserCouponCenterVO(), which is null until set.
 */
package com.willy.app.newmodel;

public class CouponItem {

    private int id;
    private long createTime;
    /**
     * createTime and effectiveDate are longs defaulting to 0; no unit or format is applied here.
     */
    private long effectiveDate;
    private int isShow;
    /**
     * Null until the setter runs, so callers must check it before reading the nested fields.
     */
    private QueryUserCouponCenterVOBean queryUserCouponCenterVO;

    public CouponItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public QueryUserCouponCenterVOBean getQueryUserCouponCenterVO() {
        return queryUserCouponCenterVO;
    }

    public void setQueryUserCouponCenterVO(QueryUserCouponCenterVOBean queryUserCouponCenterVO) {
        this.queryUserCouponCenterVO = queryUserCouponCenterVO;
    }

    /**
     * Static nested class, so it can be created on its own without a CouponItem.
     */
    public static class QueryUserCouponCenterVOBean {

        private String describe;
        /**
         * full and reduce are kept as strings; any arithmetic on them needs parsing first.
         */
        private String full;
        private String reduce;
        private String title;
        private int scopeOfApplication;
        /**
         * applicableSourcesId is a String here but an int in CouponInOrderNo, so comparing the two
         * needs a conversion.
         */
        private String applicableSourcesId;

        public QueryUserCouponCenterVOBean() {
        }

        public int getScopeOfApplication() {
            return scopeOfApplication;
        }

        public void setScopeOfApplication(int scopeOfApplication) {
            this.scopeOfApplication = scopeOfApplication;
        }

        public String getApplicableSourcesId() {
            return applicableSourcesId;
        }

        public void setApplicableSourcesId(String applicableSourcesId) {
            this.applicableSourcesId = applicableSourcesId;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
