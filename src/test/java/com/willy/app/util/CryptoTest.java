/*
 * Encrypts payloads with the app's RSA and AES helpers and decrypts them with standard
 * javax.crypto ciphers, checking that the text comes back unchanged. The RSA case uses a freshly
 * generated key pair and a payload longer than one block; the AES case uses a fixed key.
 */
package com.willy.app.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Payload encryption decrypts back with the other key. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Test
    public void rsaRoundTripOverSeveralBlocks() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes each RSA block 128 bytes, which both the length check and the
        // decrypt loop below rely on.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        StringBuilder json = new StringBuilder("{\"userId\":\"42\",\"note\":\"");
        // Thirty repeats of a two-character word add 180 UTF-8 bytes at three bytes each, more
        // than the 117 bytes one PKCS#1 block can carry, so the helper has to split the payload.
        for (int i = 0; i < 30; i++) json.append("充值");
        String plain = json.append("\"}").toString();

        byte[] encrypted = RSAUtils.encryptByPublicKey(plain.getBytes(UTF_8), publicKey);

        assertEquals(0, encrypted.length % 128);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each 128-byte block decrypts on its own, and the pieces are joined in order to rebuild
        // the text.
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            out.write(cipher.doFinal(encrypted, offset, 128));
        }
        assertEquals(plain, new String(out.toByteArray(), UTF_8));
    }

    @Test
    public void aesRoundTrip() throws Exception {
        // Sixteen ASCII characters give a 16-byte key, which selects AES-128.
        String key = "0123456789abcdef";
        String plain = "{\"storeId\":7,\"money\":\"12.50\"}";

        byte[] encrypted = AesEncryptUtils.aesEncryptToBytes(plain, key);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        assertEquals(plain, new String(cipher.doFinal(encrypted), UTF_8));
    }
}
