/*
 * Configures the room-list request builder to show a loading indicator automatically and to delay
 * dismissing it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal object UserRoomsConfig : (RequestBuilder<CommonService, BaseData<List<MucRoom>>, List<MucRoom>>) -> Unit {
    override fun invoke(builder: RequestBuilder<CommonService, BaseData<List<MucRoom>>, List<MucRoom>>) {
        builder.apply {
            // These values override RequestBuilder's own settings; VipEquityConfig instead turns
            // automatic loading off and uses a 200L delay.
            autoShowLoading = true
            loadingDismissDelay = 500L
        }
    }
}
