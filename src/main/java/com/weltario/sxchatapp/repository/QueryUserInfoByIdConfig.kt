/*
 * Sets the builder's processBean hook to return its first argument unchanged and ignore the
 * second, so that value passes straight through.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

internal object QueryUserInfoByIdConfig :
    (RequestBuilder<FriendService, BaseData<AttentionUser>, AttentionUser>) -> Unit {
    override fun invoke(p1: RequestBuilder<FriendService, BaseData<AttentionUser>, AttentionUser>) {
        p1.processBean = { t, u -> t }
    }

}
