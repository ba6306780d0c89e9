package com.willy.app.util;

/**
 * The withdrawal payload: the request JSON RSA-encrypted with the server's public key, like the
 * app's other protected requests. The callers Base64 the bytes into the "data" parameter.
 */
public class ForwardUtil {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    /**
     * The encrypted bytes, or null (as the other callers of RSAUtils leave it) if encryption
     * fails.
     */
    public static byte[] getBytesParams(String json) {
        try {
            return RSAUtils.encryptByPublicKey(json.getBytes(), PUBLIC_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
