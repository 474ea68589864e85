package com.weltario.sxchatapp.utils.secure;

import app.crypto.HexEncoder;

/**
 * Keys derived from the login password. {@link #encode} is the raw MD5 of the password and
 * {@link #encodeMd5} its hex, which is what the app sends as the password; so whoever holds the
 * hex (the server) gets the same key with {@code HexEncoder.decode(hex)}.
 */
public class LoginPassword {

    /** The password key: MD5 of the password's UTF-8 bytes (16 bytes). */
    public static byte[] encode(String password) {
        return MD5.encrypt(password);
    }

    /** Lowercase hex MD5 of the bytes, e.g. the MAC key md5(encode(password)). */
    public static String md5(byte[] data) {
        return HexEncoder.encode(MD5.encrypt(data));
    }

    /** Lowercase hex of {@link #encode}: the password hash sent on register, reset and cancel. */
    public static String encodeMd5(String password) {
        return HexEncoder.encode(encode(password));
    }
}
