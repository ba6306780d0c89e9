package com.willy.app.newmodel;

/**
 * A row of the order-form revenue list; its fields are those of BusinessOrderRevenue.
 */
public class OrderFormRevenue extends BusinessOrderRevenue {

    public OrderFormRevenue() {
    }
}
