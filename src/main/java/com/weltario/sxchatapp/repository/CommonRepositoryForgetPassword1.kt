/*
 * Builds the forget-password request, sending a new password together with a freshly generated key
 * set. On each invoke it creates new DH and RSA key pairs and encrypts both private keys with the
 * new password. It then computes a mac from the password and phone number, and sends everything
 * with the verification code, area code, serial and an MD5-based password value.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.secure.DH
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.RSA
import com.weltario.sxchatapp.utils.secure.SecureChatUtil
import retrofit2.Call

/** 忘记密码 */
class CommonRepositoryForgetPassword1(
    private val password: String,
    private val phoneNumber: String,
    private val authCode: String,
    private val areaCode: String,
    private val serial: String
) :
    (CommonService) -> Call<BaseData<Any?>> {
    override fun invoke(apiService: CommonService): Call<BaseData<Any?>> {
        // Keys are generated inside invoke, so calling it twice produces two different key sets
        // for the same inputs.
        val dhGenResult = DH.genKeyPair()
        val dhPublicKey = dhGenResult.publicKeyBase64
        val dhPrivateKey = dhGenResult.privateKeyBase64

        val aesEncryptDHPrivateKeyResult =
            SecureChatUtil.aesEncryptDHPrivateKey(password, dhPrivateKey)

        val rsaGenResult = RSA.genKeyPair()
        val rsaPublicKey = rsaGenResult.publicKeyBase64
        val rsaPrivateKey = rsaGenResult.privateKeyBase64

        val aesEncryptRsaPrivateKeyResult =
            SecureChatUtil.aesEncryptRSAPrivateKey(password, rsaPrivateKey)

        val mac = SecureChatUtil.signatureUploadKeys(password, phoneNumber)

        // The private keys go into the map only in their password-encrypted form, while the public
        // keys are sent as the Base64 strings from generation.
        val params: HashMap<String, Any> = HashMap()
        params["dhPublicKey"] = dhPublicKey
        params["dhPrivateKey"] = aesEncryptDHPrivateKeyResult
        params["rsaPublicKey"] = rsaPublicKey
        params["rsaPrivateKey"] = aesEncryptRsaPrivateKeyResult
        params["mac"] = mac
        params["telephone"] = phoneNumber
        params["randcode"] =  authCode
        params["areaCode"] = areaCode
        params["newPassword"] = LoginPassword.encodeMd5(password)
        params["serial"] = serial

        return apiService.forgetPassword(params)
    }

}
