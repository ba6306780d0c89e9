package com.willy.app.utils;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding, no line breaks) for the encrypted password and
 * withdrawal payloads.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
