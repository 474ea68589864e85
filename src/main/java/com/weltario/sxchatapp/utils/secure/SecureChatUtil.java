package com.weltario.sxchatapp.utils.secure;

import app.crypto.HexEncoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The end-to-end chat keys: wrapped with the login password for the server, and the unwrapped keys
 * of the logged-in user held per user id for this run (MainActivity unwraps them again from the
 * user info after each start). Encryption takes the plain password, decryption the password's hex
 * MD5 that the server hands back as {@code User.password}: both give the key
 * {@link LoginPassword#encode}.
 */
public class SecureChatUtil {
    private static final Map<String, String> DH_PRIVATE_KEYS = new ConcurrentHashMap<>();
    private static final Map<String, String> RSA_PUBLIC_KEYS = new ConcurrentHashMap<>();
    private static final Map<String, String> RSA_PRIVATE_KEYS = new ConcurrentHashMap<>();

    public static String aesEncryptDHPrivateKey(String password, String dhPrivateKey) {
        return AES.encryptBase64(dhPrivateKey, LoginPassword.encode(password));
    }

    public static String aesEncryptRSAPrivateKey(String password, String rsaPrivateKey) {
        return AES.encryptBase64(rsaPrivateKey, LoginPassword.encode(password));
    }

    public static String aesDecryptDHPrivateKey(String passwordMd5, String encrypted) {
        return AES.decryptStringFromBase64(encrypted, HexEncoder.decode(passwordMd5));
    }

    public static String aesDecryptRSAPrivateMd5Key(String passwordMd5, String encrypted) {
        return AES.decryptStringFromBase64(encrypted, HexEncoder.decode(passwordMd5));
    }

    /** The MAC of a key upload: the phone number signed with md5(encode(password)). */
    public static String signatureUploadKeys(String password, String phone) {
        return MAC.encodeBase64(phone.getBytes(StandardCharsets.UTF_8),
                LoginPassword.md5(LoginPassword.encode(password)));
    }

    public static void setDHPrivateKey(String userId, String key) {
        DH_PRIVATE_KEYS.put(userId, key);
    }

    public static void setRSAPublicKey(String userId, String key) {
        RSA_PUBLIC_KEYS.put(userId, key);
    }

    public static void setRSAPrivateKey(String userId, String key) {
        RSA_PRIVATE_KEYS.put(userId, key);
    }

    /** "" when none is held. */
    public static String getDHPrivateKey(String userId) {
        String key = DH_PRIVATE_KEYS.get(userId);
        return key == null ? "" : key;
    }

    public static String getRSAPrivateKey(String userId) {
        String key = RSA_PRIVATE_KEYS.get(userId);
        return key == null ? "" : key;
    }
}
