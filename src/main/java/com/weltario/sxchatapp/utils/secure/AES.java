package com.weltario.sxchatapp.utils.secure;

import app.crypto.Base64Util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a raw byte key. A key of 16, 24 or 32 bytes is used as it is; any other
 * length is first hashed with MD5 to 16 bytes. Each encryption takes a fresh random IV, which is
 * put before the ciphertext; the Base64 text holds both. Plain JDK code: the app and the stand-in
 * server compile this same class.
 */
public class AES {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encryptBase64(String data, byte[] key) {
        return encryptBase64(data.getBytes(StandardCharsets.UTF_8), key);
    }

    public static String encryptBase64(byte[] data, byte[] key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64Util.encode(out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A wrong key or damaged text throws a RuntimeException. */
    public static byte[] decryptFromBase64(String data, byte[] key) {
        try {
            byte[] in = Base64Util.decode(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(in, 0, 16));
            return cipher.doFinal(in, 16, in.length - 16);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String decryptStringFromBase64(String data, byte[] key) {
        return new String(decryptFromBase64(data, key), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(byte[] key) {
        int n = key.length;
        return new SecretKeySpec(n == 16 || n == 24 || n == 32 ? key : MD5.encrypt(key), "AES");
    }
}
