/*
 * Shows a group's settings sheet. bindData fills in the name, the member count and the pin and
 * do-not-disturb switches from the member's record, and initListener forwards each user action to
 * the GroupMoreListener set by addListener. The binding flag mutes the switch listeners while
 * bindData sets the switches, so those changes are not reported back as user toggles. Report and
 * quit close the sheet before calling the listener, while the group-nickname and clear-history
 * rows leave it open.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.LayoutInflater
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.DialogGroupMoreBinding
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.toStringValueFormat

/**
 * 群设置更多: pin the chat, do not disturb, group nickname, clear history, report, quit.
 */
class GroupMorePopUp(context: Context) : BaseAppPopUp<DialogGroupMoreBinding>(context) {

    /**
     * Null until addListener, so actions before that are dropped apart from the closes that report
     * and quit do on their own.
     */
    private var mListener: GroupMoreListener? = null

    /** True while bindData sets the switches, so that only the user's toggles are reported. */
    private var binding = false

    interface GroupMoreListener {
        fun changeTop(isCheck: Boolean)

        fun changeNotification(isCheck: Boolean)

        fun groupName()

        fun clearHistory()

        fun quitGroup()

        fun report()
    }

    override fun getViewBinding(): DialogGroupMoreBinding = DialogGroupMoreBinding.inflate(LayoutInflater.from(context))

    override fun initListener() {
        super.initListener()
        mBinding.ivCancel.safeClick { dismiss() }
        // The item's checked value follows the new state first, and forwarding is skipped while
        // binding is true.
        mBinding.sivAddToTop.setSwitchListener { _, isChecked ->
            mBinding.sivAddToTop.setCheckedValue(isChecked)
            if (!binding) mListener?.changeTop(isChecked)
        }
        mBinding.sivNotification.setSwitchListener { _, isChecked ->
            mBinding.sivNotification.setCheckedValue(isChecked)
            if (!binding) mListener?.changeNotification(isChecked)
        }
        mBinding.stGroupName.safeClick { mListener?.groupName() }
        mBinding.stClearHistory.safeClick { mListener?.clearHistory() }
        mBinding.stReport.safeClick {
            dismiss()
            mListener?.report()
        }
        mBinding.btnQuite.safeClick {
            dismiss()
            mListener?.quitGroup()
        }
    }

    /**
     * Shows the room's name and member count, and sets the switches from the member's own
     * settings: pinned when isOpenTopChat is 1, do-not-disturb when offlineNoPushMsg is 1.
     */
    fun bindData(member: MucRoomMember, userSize: Int, roomName: String) {
        mBinding.tvGroupName.text = roomName
        mBinding.tvGroupNum.text = R.string.str_format_group_people_num.toStringValueFormat(userSize)
        // Raised only around the two switch updates, since the text updates above do not touch the
        // switches.
        binding = true
        // Any value other than 1, including 0, leaves the switch off.
        mBinding.sivAddToTop.setButtonChecked(member.isOpenTopChat == 1)
        mBinding.sivNotification.setButtonChecked(member.offlineNoPushMsg == 1)
        binding = false
    }

    fun addListener(listener: GroupMoreListener) {
        mListener = listener
    }
}
