/*
 * Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (QQ is a host here, see Tencent),
 * written from this app's calls (not the SDK's source).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
