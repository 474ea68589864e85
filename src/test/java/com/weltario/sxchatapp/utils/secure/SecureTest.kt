package com.weltario.sxchatapp.utils.secure

import app.crypto.Base64Util
import app.crypto.HexEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The crypto round trips the jobs rest on, with the server's side derived as the stand-in derives it. */
class SecureTest {

    @Test
    fun aesWithAKeyStringRoundTripsAndNotWithAnotherKey() {
        val key = MD5.encrypt("API_KEY_PLACEHOLDER")
        val sealed = AES.encryptBase64("{\"userId\":\"10000001\"}", key)
        assertNotEquals(sealed, AES.encryptBase64("{\"userId\":\"10000001\"}", key))
        assertEquals("{\"userId\":\"10000001\"}", AES.decryptStringFromBase64(sealed, key))
        assertNotEquals("{\"userId\":\"10000001\"}",
            runCatching { AES.decryptStringFromBase64(sealed, MD5.encrypt("other")) }.getOrNull())
        // a key of another length (a decoded salt) is hashed to 16 bytes
        val odd = "salt".toByteArray()
        assertEquals("a,b", AES.decryptStringFromBase64(AES.encryptBase64("a,b", odd), odd))
    }

    @Test
    fun rsaKeyPairCarriesTheLoginCode() {
        val pair = RSA.genKeyPair()
        val code = ByteArray(16) { it.toByte() }
        val sealed = RSA.encryptBase64(code, Base64Util.decode(pair.publicKeyBase64))
        assertArrayEquals(code, RSA.decryptFromBase64(sealed, pair.privateKey))
        assertArrayEquals(pair.privateKey, Base64Util.decode(pair.privateKeyBase64))
    }

    @Test
    fun macDependsOnDataAndKeyAndTakesATextKey() {
        val data = "API_KEY_PLACEHOLDER86138000000001700000000000".toByteArray()
        val mac = MAC.encodeBase64(data, "k1")
        assertEquals(mac, MAC.encodeBase64(data, "k1".toByteArray()))
        assertNotEquals(mac, MAC.encodeBase64(data, "k2"))
        assertNotEquals(mac, MAC.encodeBase64("x".toByteArray(), "k1"))
        assertEquals("ab2", Parameter.joinValues(hashMapOf("b" to "b", "a" to "a", "c" to 2, "d" to null)))
    }

    @Test
    fun theServerDerivesEveryPasswordKeyFromTheHashTheAppSends() {
        val password = "secret1"
        val hash = LoginPassword.encodeMd5(password)
        assertArrayEquals(LoginPassword.encode(password), HexEncoder.decode(hash))
        // login key flow: the server wraps the private key with the hash, the app unwraps it with the password
        val pair = RSA.genKeyPair()
        val wrapped = AES.encryptBase64(pair.privateKey, HexEncoder.decode(hash))
        val code = ByteArray(16) { (it * 7).toByte() }
        val sealedCode = RSA.encryptBase64(code, pair.publicKey)
        val unwrapped = RSA.decryptFromBase64(sealedCode, AES.decryptFromBase64(wrapped, LoginPassword.encode(password)))
        assertArrayEquals(code, unwrapped)
        val source = "YOUR_MAC_KEY10000001" + "1" + "1700000000000"
        assertEquals(
            MAC.encodeBase64((source + LoginPassword.md5(LoginPassword.encode(password))).toByteArray(), unwrapped),
            MAC.encodeBase64((source + LoginPassword.md5(HexEncoder.decode(hash))).toByteArray(), code)
        )
        // the chat keys: wrapped with the password, unwrapped with the hash the user info carries
        val dh = DH.genKeyPair()
        assertEquals(dh.privateKeyBase64,
            SecureChatUtil.aesDecryptDHPrivateKey(hash, SecureChatUtil.aesEncryptDHPrivateKey(password, dh.privateKeyBase64)))
        assertEquals(SecureChatUtil.signatureUploadKeys(password, "13800000000"),
            MAC.encodeBase64("13800000000".toByteArray(), LoginPassword.md5(HexEncoder.decode(hash))))
    }
}
