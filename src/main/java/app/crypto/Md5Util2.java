/*
 * Computes MD5 digests of strings or bytes, and their hex text through HexEncoder; strings are
 * encoded with the platform default charset.
 */
package app.crypto;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util2 {

	public static byte[] md5(String data){
		return md5(data.getBytes());
	}
	
	public static byte[] md5(byte[] data){
		try{
			MessageDigest digestor = MessageDigest.getInstance("MD5");
			digestor.update(data);
			return digestor.digest();
		}
		catch(NoSuchAlgorithmException e){
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Null or empty input returns an empty string rather than the hex of the empty-input digest.
	 */
	public static String md5Hex(String data){
		if(TextUtils.isEmpty(data))
			return "";
		byte[] md5 = md5(data);
		return HexEncoder.encode(md5);
	}
}
