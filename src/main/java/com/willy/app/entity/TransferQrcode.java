/*
 * Empty class with no fields or behaviour beyond a public no-argument constructor.
 */
package com.willy.app.entity;

public class TransferQrcode {

    public TransferQrcode() {
    }
}
