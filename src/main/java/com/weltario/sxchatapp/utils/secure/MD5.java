package com.weltario.sxchatapp.utils.secure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The raw 16-byte MD5 digest, used as an AES and MAC key.
 */
public class MD5 {

    /** Digest of the UTF-8 bytes of the text. */
    public static byte[] encrypt(String text) {
        return encrypt(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] encrypt(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
