/*
 * Thin wrappers that pass a command, body length or body to the matching XorUtils method and
 * return its result unchanged.
 */
package com.sk.protobufutil.util;

import app.xor.XorUtils;

public class DecodeHelper {
    public static short decodeCommand(short command, int salt) {
        return XorUtils.xorShort(command, salt);
    }

    public static int decodeBodyLen(int l, long salt) {
        return XorUtils.xorInt(l, salt);
    }

    public static byte[] decodeBody(short command, byte[] body) {
        return XorUtils.xorLastByte(command, body);
    }
}
