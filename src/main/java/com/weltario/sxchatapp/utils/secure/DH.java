package com.weltario.sxchatapp.utils.secure;

import app.crypto.Base64Util;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * Diffie-Hellman key pairs (2048-bit group) for the end-to-end chat keys; X.509 public and PKCS#8
 * private encodings in Base64.
 */
public class DH {

    public static DhKeyPair genKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DH");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            return new DhKeyPair(Base64Util.encode(pair.getPublic().getEncoded()),
                    Base64Util.encode(pair.getPrivate().getEncoded()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class DhKeyPair {
        private final String publicKeyBase64;
        private final String privateKeyBase64;

        public DhKeyPair(String publicKeyBase64, String privateKeyBase64) {
            this.publicKeyBase64 = publicKeyBase64;
            this.privateKeyBase64 = privateKeyBase64;
        }

        public String getPublicKeyBase64() {
            return publicKeyBase64;
        }

        public String getPrivateKeyBase64() {
            return privateKeyBase64;
        }
    }
}
