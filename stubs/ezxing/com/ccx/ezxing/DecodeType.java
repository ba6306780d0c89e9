/*
 * Stand-in for EZXing's com.ccx.ezxing.DecodeType, written from this app's calls (not the
 * library's source): the kind of code a scan found (the app handles every kind alike).
 */
package com.ccx.ezxing;

public enum DecodeType {
    QR_CODE,
    ONE_D
}
