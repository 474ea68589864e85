/*
 * Configures the contact-list request builder with a processing step that returns the response
 * list exactly as received, so nothing is stored or filtered here.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

internal object ContactListRequest : Function1<RequestBuilder<FriendService, BaseData<List<AttentionUser>>, List<AttentionUser>>, Unit> {
    override fun invoke(builder: RequestBuilder<FriendService, BaseData<List<AttentionUser>>, List<AttentionUser>>) {
        builder.setProcessBean { originBean, _ -> originBean }
    }
}
