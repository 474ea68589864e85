/*
 * Shows a new-device-login tip by formatting new_device_login_content with the nickName that Gson
 * parses from the message content.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.TeamTip
import com.weltario.sxchatapp.im.entity.ChatMessage

class ChatNewLoginHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        item?.let {
            var member = Gson().fromJson<TeamTip>(item.content, TeamTip::class.java)
            // Only type 982 sets tv_content. Content is parsed for every non-null item, whatever
            // its type.
            if(it.type == 982){
                var string = context.getString(R.string.new_device_login_content)
                // 有人登录新设备了
                holder.setText(R.id.tv_content, String.format(string, member.nickName))
            }
        }
    }
}
