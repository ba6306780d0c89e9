/*
 * Plain stand-in for the Getui push SDK's com.igexin.sdk.message.GTPushMessage (the base of the
 * message types; Getui is a host here, see PushManager), written from this app's calls (not the
 * SDK's source).
 */
package com.igexin.sdk.message;

public class GTPushMessage {

    private final String appid;
    private final String clientId;
    private final String pkgName;

    public GTPushMessage(String appid, String clientId, String pkgName) {
        this.appid = appid;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
