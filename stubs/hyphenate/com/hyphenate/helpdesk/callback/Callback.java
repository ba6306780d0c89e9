/*
 * Plain stand-in for the Easemob customer-service SDK's com.hyphenate.helpdesk.callback.Callback
 * (the chat service is a host here, see com.hyphenate.chat.ChatClient), written from this app's
 * calls (not the SDK's source).
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
