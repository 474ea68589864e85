/*
 * Shows a 150dp menu at the end side of its anchor with a single delete row. Tapping the row
 * dismisses the popup and then calls the callback stored by bindData. If bindData was never
 * called, the tap only dismisses.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.weltario.sxchatapp.databinding.PopupCollectMoreBinding
import com.weltario.sxchatapp.utils.safeClick
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.basepopup.BasePopupWindow

class CollectMorePopUp(context: Context) : BaseAppPopUp<PopupCollectMoreBinding>(context) {

    private var onDelete: (() -> Unit)? = null

    override fun getViewBinding(): PopupCollectMoreBinding =
        PopupCollectMoreBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        setWidth(AutoSizeUtils.dp2px(context, 150f))
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.END)
    }

    override fun initListener() {
        super.initListener()
        // Dismisses first, so the callback runs after dismissal has started.
        mBinding.rlDelete.safeClick {
            dismiss()
            onDelete?.invoke()
        }
    }

    fun bindData(
        onDelete: () -> Unit
    ) {
        this.onDelete = onDelete
    }
}
