package com.willy.app.entity;

public class VipStatisticsBean {

    public VipStatisticsBean() {
    }
}
