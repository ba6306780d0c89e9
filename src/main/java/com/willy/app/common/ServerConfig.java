package com.willy.app.common;

/**
 * Which server environment the app is set to: the formal servers (true) or the test servers
 * (false). MainActivity sets the formal servers at start. UrlUtil's prefixes name the formal
 * hosts, so no address reads this setting.
 */
public class ServerConfig {

    private static boolean sFormal = true;

    public static void changeConfig(boolean formal) {
        sFormal = formal;
    }
}
