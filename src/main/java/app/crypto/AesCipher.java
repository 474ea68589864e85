/*
 * Decrypts AES-CBC data with PKCS5 padding, using a key cut to its first 16 bytes and the shared
 * static iv; decryptToString turns the plaintext into a String with the platform default charset.
 */
package app.crypto;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /**
     * A key that is not exactly 16 bytes is cut to its first 16; a shorter key is zero-padded to
     * 16 by copyOfRange. Any failure, including bad padding, is rethrown as a RuntimeException.
     */
    public static byte[] decrypt(byte[] data, byte[]keyData){
        try{
            byte[] realKey;
            if (keyData.length != 16) {
                realKey = Arrays.copyOfRange(keyData, 0, 16);
            }
            else {
                realKey = keyData;
            }
            KeyGenerator.getInstance("AES");
            SecretKeySpec key = new SecretKeySpec(realKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the static iv array, so data must have been encrypted with those same
            // bytes to decrypt.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public static String decryptToString(byte[] data, byte[] key){
        return new String(decrypt(data, key));
    }
}
