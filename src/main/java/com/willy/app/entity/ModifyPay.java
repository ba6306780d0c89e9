/*
 * Holds a user id, a password, a code and a mobile number, set only by the four-argument
 * constructor because there are no setters.
 */
package com.willy.app.entity;

public class ModifyPay {

    private String userId;
    private String password;
    private String code;
    private String mobile;

    public ModifyPay() {
    }

    /**
     * Arguments are stored in the order userId, password, code, mobile, and swapping two String
     * arguments still compiles without error.
     */
    public ModifyPay(String userId, String password, String code, String mobile) {
        this.userId = userId;
        this.password = password;
        this.code = code;
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }
}
