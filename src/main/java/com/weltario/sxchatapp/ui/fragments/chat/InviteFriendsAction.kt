/*
 * Receives the friends picked for a group invite and passes them to the owning fragment's
 * createRoomAfter, but only after checking the user's own role and the room's invite setting; a
 * failed check shows a toast and stops.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue

internal class InviteFriendsAction(private val owner: GroupSettingFragment) :
    Function1<List<Friend>, Unit> {

    override fun invoke(inviteList: List<Friend>) {
        val mySelf = owner.mySelf ?: return
        if (mySelf.disallowInvite()) {
            showToast("${mySelf.roleName}不能邀请好友")
            return
        }
        val room = owner.mRoom ?: return
        // Only the exact value 1 allows invites; 0 or any other value blocks them.
        if (room.allowInviteFriend != 1) {
            showToast(toStringValue(R.string.tip_disable_invite))
            return
        }
        owner.createRoomAfter(room, inviteList)
    }

}
