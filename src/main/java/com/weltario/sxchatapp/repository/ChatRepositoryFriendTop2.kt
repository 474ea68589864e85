/*
 * Shared RequestBuilder configuration for the friend-top request, kept as a single object.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 置顶好友
 */
internal object ChatRepositoryFriendTop2 :
    (@JvmSuppressWildcards RequestBuilder<ChatService, BaseData<Void>, Void>) -> Unit {
    /**
     * The body is empty, so the builder keeps whatever settings it already has.
     */
    override fun invoke(builder: RequestBuilder<ChatService, BaseData<Void>, Void>) {

    }
}
