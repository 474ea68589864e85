/*
 * Generates an RSA key pair, encrypts its private key with a key derived from the login password,
 * and uploads both keys with a salt and a MAC over the fields.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.RSA
import retrofit2.Call

fun uploadLoginKey(service: CommonService, loginPassword: String, userId: String): Call<BaseData<Void>> {
    val kdfKey = LoginPassword.encode(loginPassword)
    // This millisecond timestamp is the salt, and the same string goes into both the MAC input and
    // the body.
    val salt = System.currentTimeMillis().toString()
    val rsa = RSA.genKeyPair()
    val encryptedPrivateKey = AES.encryptBase64(rsa.privateKey, kdfKey)
    val publicKeyBase64 = rsa.publicKeyBase64

    // The MAC key is a digest of the derived key, not of the raw password.
    val macKey = LoginPassword.md5(kdfKey)
    val mac = MAC.encodeBase64(
        ("API_KEY_PLACEHOLDER" + userId + encryptedPrivateKey + publicKeyBase64 + salt).toByteArray(Charsets.UTF_8),
        macKey
    )

    return service.uploadLoginKey(
        BodyBuilder.build(
            "userId" to userId,
            "publicKey" to publicKeyBase64,
            "privateKey" to encryptedPrivateKey,
            "mac" to mac,
            "salt" to salt,
        )
    )
}
