/*
 * Each call returns the LiveDataBus wrapper under the key "roomMemberDelete", typed to carry
 * EventRoomMemberDel values, with nothing added or checked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.event.EventRoomMemberDel
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object RoomMemberDelObserverFactory : () -> LiveDataWrapper<EventRoomMemberDel> {
    override fun invoke(): LiveDataWrapper<EventRoomMemberDel> {
        return LiveDataBus.instance.with("roomMemberDelete")
    }

}
