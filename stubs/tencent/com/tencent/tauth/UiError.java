/*
 * Stand-in for the QQ SDK's com.tencent.tauth.UiError (QQ is a host here, see Tencent), written
 * from this app's calls (not the SDK's source).
 */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
