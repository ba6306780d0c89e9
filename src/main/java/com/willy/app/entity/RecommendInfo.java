/*
 * Holds one recommendation record in a mutable bean: a buy state with a separate value string, a
 * buy time as a long, a passiveIphone string and recommUserIntegral.
 */
package com.willy.app.entity;

public class RecommendInfo {

    private String buyState;
    /**
     * This field is stored apart from buyState. Nothing here derives one from the other, so
     * updating one leaves the other as it was.
     */
    private String buyStateValue;
    private long buyTime;
    private String passiveIphone;
    private String recommUserIntegral;

    public RecommendInfo() {
    }

    public String getBuyState() {
        return buyState;
    }

    public void setBuyState(String buyState) {
        this.buyState = buyState;
    }

    public String getBuyStateValue() {
        return buyStateValue;
    }

    public void setBuyStateValue(String buyStateValue) {
        this.buyStateValue = buyStateValue;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public String getPassiveIphone() {
        return passiveIphone;
    }

    public void setPassiveIphone(String passiveIphone) {
        this.passiveIphone = passiveIphone;
    }

    public String getRecommUserIntegral() {
        return recommUserIntegral;
    }

    public void setRecommUserIntegral(String recommUserIntegral) {
        this.recommUserIntegral = recommUserIntegral;
    }
}
