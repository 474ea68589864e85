/*
 * This is the setup hook for the login-key upload request, and it changes none of the builder's
 * settings.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

fun uploadLoginKeyRequest(builder: RequestBuilder<CommonService, BaseData<Void>, Void>) {

}
