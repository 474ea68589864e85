/*
 * Turns bytes into lowercase hex text, two characters per byte, and parses such text back into
 * bytes, two characters per byte.
 */
package app.crypto;

/**
 * Lowercase hexadecimal text of bytes, two characters a byte, and back.
 */
public class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask clears the sign bits that the shift copies in for negative bytes. For
            // example, 0xAF is -81, which shifts to -6, and & 0x0F gives 10, so 'a'.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static byte[] decode(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // parseInt returns 0 to 255, and the cast turns values above 127 into negative bytes,
            // so "ff" becomes -1.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
