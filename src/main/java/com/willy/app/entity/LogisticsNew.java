package com.willy.app.entity;

public class LogisticsNew {

    public LogisticsNew() {
    }
}
