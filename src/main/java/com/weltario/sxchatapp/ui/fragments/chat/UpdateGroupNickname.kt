/*
 * Suspending extension that saves the current user's nickname for this room through the view
 * model. On success it posts the room id on the roomInfoUpdate bus and shows a toast.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue

//更新群昵称
suspend fun GroupSettingFragment.updateGroupNickname(newNickname: String) {
    val value = chatViewModel.updateRoomSettingMember(
        mRoom?.id ?: "",
        mUserId ?: "",
        "nickname", newNickname
    )
    if (value.success) {
        //发送群详情更新
        LiveDataBus.getInstance().with<String>("roomInfoUpdate").postValue(mRoom?.id)
        showToast(toStringValue(R.string.action_success))
    } else if (value.failure) {
        // A failure without a message shows nothing, and a result that is neither success nor
        // failure is ignored.
        value.message?.let { showToast(it) }
    }
}
