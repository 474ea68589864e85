/*
 * Shows a centred popup that collects a group's name and description, and hands both, trimmed, to
 * the callback set through bindListener once confirm is pressed with a non-empty name.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.PopupCreateGroupBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue

/**
 * 发起群聊 from the "+" menu: the room's name (required) and description.
 */
class CreateGroupPopUp(context: Context) : BaseAppPopUp<PopupCreateGroupBinding>(context) {

    /**
     * Set by bindListener; if it was never set, a valid confirm still closes the popup but reports
     * nothing.
     */
    private var onConfirm: ((String, String) -> Unit)? = null

    override fun getViewBinding(): PopupCreateGroupBinding = PopupCreateGroupBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpGravityOnWindow(): Int = Gravity.CENTER

    override fun initListener() {
        super.initListener()
        mBinding.ivClose.safeClick { dismiss() }
        mBinding.btnConfirm.safeClick {
            val name = mBinding.etGroupName.text.toString().trim()
            // A name made only of spaces trims to empty, so it is refused with a toast and the
            // popup stays open.
            if (name.isEmpty()) {
                showToast(toStringValue(R.string.str_popup_group_name))
                return@safeClick
            }
            // The popup closes before the callback runs; the description may be empty.
            dismiss()
            onConfirm?.invoke(name, mBinding.etGroupDesc.text.toString().trim())
        }
    }

    fun bindListener(onConfirm: (name: String, desc: String) -> Unit) {
        this.onConfirm = onConfirm
    }
}
