/*
 * XORs int and short values with keys, cutting the result to the value's width, and XORs a short
 * into the last byte of an array in place.
 */
package app.xor;

public class XorHelper {
    /**
     * Only the low 32 bits of key affect the result, because the cast drops the rest.
     */
    public static int xorInt(int value, long key) {
        return (int) (value ^ key);
    }

    public static short xorShort(short value, int key) {
        return (short) ((value ^ key) & 0xFFFF);
    }

    /**
     * Only the low 8 bits of value matter; the array is changed in place and returned, and an
     * empty array throws.
     */
    public static byte[] xorLastByte(short value, byte[] data) {
        data[data.length - 1] = (byte) ((value ^ data[data.length - 1]) & 0xFF);
        return data;
    }

}
