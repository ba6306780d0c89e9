package com.willy.app.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of request payloads with the key the server hands out (its UTF-8 bytes, 16/24/32 long):
 * AES/ECB/PKCS5Padding; the callers Base64 the result.
 */
public class AesEncryptUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static byte[] aesEncryptToBytes(String content, String encryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes(Charset.forName("UTF-8")), "AES"));
        return cipher.doFinal(content.getBytes(Charset.forName("UTF-8")));
    }
}
