/*
 * A centered confirm-and-cancel popup. A caller gets an instance from build and then calls
 * showAndBindData, which stores the two callbacks, fills in the title and content, and shows the
 * popup. The click handlers set up in initListener read those stored callbacks. Each button acts
 * only when clickEnable returns true for it. When it acts, it dismisses the popup and then runs
 * its callback.
 */
package com.weltario.sxchatapp.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.weltario.sxchatapp.databinding.DialogNormalBinding
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.widget.popup.BaseAppPopUp
import me.jessyan.autosize.utils.AutoSizeUtils

class NormalDialog(context: Context) :
    BaseAppPopUp<DialogNormalBinding>(context) {

    /**
     * onCancel may stay null, and then the cancel button only dismisses. Both callbacks stay null
     * until showAndBindData has run.
     */
    private var onCancel : (() -> Unit)? = null
    private var onConfirm : (() -> Unit)? = null

    /**
     * This inflates a new binding on every call, so each call returns a fresh view tree.
     */
    override fun getViewBinding(): DialogNormalBinding = DialogNormalBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // Caps the popup width at 270 dp, converted to pixels for this device by AutoSizeUtils.
        setMaxWidth(AutoSizeUtils.dp2px(context, 270f))
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    override fun initListener() {
        super.initListener()
        val btnConfirm = mBinding.btnConfirm
        btnConfirm.setTriggerDelay(600)
        btnConfirm.setOnClickListener {
            if (btnConfirm.clickEnable()){
                // The popup is dismissed before the callback runs, so anything the callback shows
                // opens after this popup has started closing.
                dismiss()
                onConfirm?.invoke()
            }
        }

        val btnCancel = mBinding.btnCancel
        btnCancel.setTriggerDelay(600)
        btnCancel.setOnClickListener {
            if (btnCancel.clickEnable()){
                dismiss()
                onCancel?.invoke()
            }
        }
    }

    /**
     * title defaults to a fixed confirmation label and content defaults to empty; a null title is
     * passed straight to the title TextView.
     */
    fun showAndBindData(
        title: String? = "操作确认",
        content: String = "",
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?
    ) {
        this.onCancel = onCancel
        this.onConfirm = onConfirm
        mBinding.tvDialogTitle.text = title
        mBinding.tvDialogContent.text = content
        showPopupWindow()
    }

    override fun setPopUpGravityOnWindow(): Int {
        return Gravity.CENTER
    }

    companion object{
        fun build(context: Context) : NormalDialog  {
            return NormalDialog(context)
        }
    }
}
