package com.weltario.sxchatapp.utils.secure;

import app.crypto.Base64Util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 of the data, as Base64 text. The key is raw bytes, or a text whose UTF-8 bytes are
 * the key (the hex strings of {@link LoginPassword#md5}).
 */
public class MAC {

    public static String encodeBase64(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64Util.encode(mac.doFinal(data));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String encodeBase64(byte[] data, String key) {
        return encodeBase64(data, key.getBytes(StandardCharsets.UTF_8));
    }
}
