/*
 * Configures the register request builder so a loading dialog appears automatically while the call
 * runs.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

fun RequestBuilder<CommonService, BaseData<EncryptedData>, EncryptedData>.applyRegisterConfig() {
    setAutoShowLoading(true) // 自动显示加载框
    // Sets the dialog's dismiss delay to 200, the value the other configs also use, except
    // set-register-code, which uses 500.
    setLoadingDismissDelay(200)
}
