/*
 * Encoding counterparts to DecodeHelper that delegate the command, body length and body to
 * XorHelper rather than XorUtils, returning the results unchanged.
 */
package com.sk.protobufutil.util;

import app.xor.XorHelper;

public class EncodeHelper {
    public static short encodeCommand(short command, int salt) {
        return XorHelper.xorShort(command, salt);
    }

    public static int encodeBodyLen(int valueLen, long salt) {
        return XorHelper.xorInt(valueLen, salt);
    }

    public static byte[] encodeBody(short command, byte[] body) {
        return XorHelper.xorLastByte(command, body);
    }
}
