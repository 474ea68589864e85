/*
 * This block is empty, so the room history request keeps its RequestBuilder options and turns no
 * loading on.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ChatRecord
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

val RoomNetMessageRequest: RequestBuilder<ChatService, BaseData<List<ChatRecord>>, List<ChatRecord>>.() -> Unit = {

}
