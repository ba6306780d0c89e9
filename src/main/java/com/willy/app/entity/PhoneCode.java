/*
 * Bundles a mobile number with a code type. Both are set once by the two-argument constructor, and
 * there are no setters.
 */
package com.willy.app.entity;

public class PhoneCode {

    private String mobile;
    private String codeType;

    public PhoneCode() {
    }

    public PhoneCode(String mobile, String codeType) {
        this.mobile = mobile;
        this.codeType = codeType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCodeType() {
        return codeType;
    }
}
