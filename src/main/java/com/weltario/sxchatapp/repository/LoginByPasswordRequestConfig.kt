/*
 * Settings for the password-login request: the loading indicator is shown automatically and
 * dismissed after a shorter delay than the config requests use.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * The literal 1000 is inferred as Long from the property type, the same type the 2000L literals
 * use.
 */
internal val LoginByPasswordRequestConfig : RequestBuilder<CommonService, BaseData<EncryptedData>, EncryptedData>.()->Unit = {
    autoShowLoading = true
    loadingDismissDelay = 1000
}
