/*
 * Plain stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (the result of a
 * command such as setting a tag; Getui is a host here, see PushManager), written from this app's
 * calls (not the SDK's source).
 */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(String appid, String clientId, String pkgName, int action) {
        super(appid, clientId, pkgName);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
