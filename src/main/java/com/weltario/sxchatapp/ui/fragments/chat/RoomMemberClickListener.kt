/*
 * Opens the room member list through the navigation action, passing the friend record's room id in
 * a bundle under the key roomId.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.utils.clickEnable

internal class RoomMemberClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The gate checks the clickView given to the constructor, not the view passed to onClick.
        if (!clickEnable(clickView)) {
            return
        }
        v as LinearLayout
        val controller = fragment.findNavController()
        val bundle = Bundle()
        bundle.putString("roomId", fragment.mFriend.roomId)
        controller.navigate(R.id.action_to_room_member, bundle)
    }
}
