/*
 * Shared RequestBuilder configuration for the muted-member list request.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 被禁言群成员列表
 */
internal object ChatRepositoryGetRoomBeBanedList2 :
    (@JvmSuppressWildcards RequestBuilder<ChatService, BaseData<List<MucRoomMember>>, List<MucRoomMember>>) -> Unit {
    /**
     * Nothing is set here, so options such as autoShowLoading keep the values the builder already
     * holds.
     */
    override fun invoke(builder: RequestBuilder<ChatService, BaseData<List<MucRoomMember>>, List<MucRoomMember>>) {

    }
}
