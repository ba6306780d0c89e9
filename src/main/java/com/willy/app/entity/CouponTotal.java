package com.willy.app.entity;

public class CouponTotal {

    public CouponTotal() {
    }
}
