/*
 * This block is empty, so room-top requests change no RequestBuilder option.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

val RoomTopRequest: RequestBuilder<ChatService, BaseData<Void>, Void>.() -> Unit = {

}
