/*
 * Subclasses the Honor push SDK message service; new push tokens and incoming data messages are
 * ignored.
 */
package com.weltario.sxchatapp.push

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

class MyHonorMsgService : HonorMessageService() {

    override fun onNewToken(pushToken: String) {
    }

    override fun onMessageReceived(msg: HonorPushDataMsg) {
    }
}
