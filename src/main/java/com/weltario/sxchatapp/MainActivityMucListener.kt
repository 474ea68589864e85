/*
 * Implements the group-room listener with empty handlers, so voice bans, nickname changes, room
 * deletion and removal of the current user trigger nothing here.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.im.listener.MucListener

//MucListener：用户群组相关的监听

class MainActivityMucListener : MucListener {
    override fun onMyVoiceBanned(toUserId: String?, time: Int) {

    }

    override fun onNickNameChange(
        toUserId: String,
        changedUserId: String,
        changedName: String
    ) {
    }



    override fun onDeleteMucRoom(toUserId: String?) {

    }

    override fun onMyBeDelete(toUserId: String?) {

    }
}
