/*
 * This block is empty, so the manager-list request changes no RequestBuilder option and shows no
 * loading.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

val RoomManagerListRequest: RequestBuilder<ChatService, BaseData<MucRoom>, MucRoom>.() -> Unit = {

}
