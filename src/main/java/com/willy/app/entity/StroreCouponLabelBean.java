package com.willy.app.entity;

public class StroreCouponLabelBean {

    public StroreCouponLabelBean() {
    }
}
