/*
 * Checks a SHA-1 with RSA signature over data against a public key given in X.509 encoded form.
 */
package app.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RsaVerifier {
    /**
     * A well-formed signature that does not match returns false; a malformed key, an unknown
     * algorithm or a badly encoded signature is rethrown as a RuntimeException instead.
     */
    public static boolean verify(byte[] data, byte[]publicKeyData, byte[] signData){
        try{
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyData);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Signature signature = Signature.getInstance("Sha1withRSA");
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(signData);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
