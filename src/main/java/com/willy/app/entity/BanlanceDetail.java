package com.willy.app.entity;

public class BanlanceDetail {

    public BanlanceDetail() {
    }
}
