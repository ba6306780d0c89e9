/*
 * Has no fields and no behaviour beyond the default no-argument constructor.
 */
package com.willy.app.entity;

public class MainTop {

    public MainTop() {
    }
}
