/*
 * Performs the same XOR operations as XorHelper: results are cut to the value's width, and
 * xorLastByte edits the array in place.
 */
package app.xor;

public class XorUtils {
	public static int xorInt(int orignal, long key){
		return (int) (orignal^key);
	}
	
	/**
	 * The 0xFFFF mask keeps the low 16 bits, so a key of 0x10001 acts like 1.
	 */
	public static short xorShort(short orignal, int key){
		return (short) ((orignal^key)&0xFFFF);
	}
	
	public static byte[] xorLastByte(short orignal, byte[] data){
		data[data.length-1] = (byte) ((orignal^data[data.length-1])&0xFF);
		return data;
	}
}
