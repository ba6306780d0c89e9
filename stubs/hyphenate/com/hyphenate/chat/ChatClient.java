/*
 * Plain stand-in for the Easemob customer-service SDK's com.hyphenate.chat.ChatClient, written
 * from this app's calls (not the SDK's source). The chat service is an outside host that this
 * build does not reach, so no one is ever signed in to it and logging out always succeeds.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
