/*
 * Per-request RequestBuilder configuration for the group-info call; as a class, each instance
 * carries its own flag.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 查询群信息
 */
internal class ChatRepositoryGetRoomInfo2(private val autoShow:Boolean) :
    (@JvmSuppressWildcards RequestBuilder<ChatService, BaseData<MucRoom>, MucRoom>) -> Unit {
    override fun invoke(builder: RequestBuilder<ChatService, BaseData<MucRoom>, MucRoom>) {
        // Copies the constructor flag onto the builder, so passing true sets autoShowLoading for
        // this request.
        builder.autoShowLoading = autoShow
    }
}
