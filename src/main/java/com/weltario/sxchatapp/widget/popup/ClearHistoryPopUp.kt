/*
 * Shows a 220dp menu anchored to the end side of its anchor view, with two rows: clear this
 * history, or clear all history. Callbacks come through bindListener. Each row dismisses the popup
 * first and then calls its callback, so nothing runs if bindListener was never called. The menu
 * appears with a fade in, scaling top-to-bottom and right-to-left, and leaves with the reverse
 * fade and scaling.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import com.weltario.sxchatapp.databinding.DialogClearHistoryBinding
import com.weltario.sxchatapp.utils.safeClick
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class ClearHistoryPopUp(context: Context) : BaseAppPopUp<DialogClearHistoryBinding>(context) {

    private var mClearListener: (() -> Unit)? = null
    private var mClearAllListener: (() -> Unit)? = null

    override fun getViewBinding(): DialogClearHistoryBinding = DialogClearHistoryBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        setWidth(AutoSizeUtils.dp2px(context, 220f))
        // Aligns the popup to the anchor's side, using Gravity.END.
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.END)
    }

    override fun initPopUpView() {
        super.initPopUpView()
    }

    override fun initListener() {
        super.initListener()

        // safeClick wraps the row's click. The popup is dismissed before the callback, so the
        // callback runs after dismissal has started.
        mBinding.rlClearSingle.safeClick {
            dismiss()
            mClearListener?.invoke()
        }
        mBinding.rlClearAll.safeClick {
            dismiss()
            mClearAllListener?.invoke()
        }
    }

    /**
     * Replaces both callbacks. Call this before showing, or the rows only dismiss.
     */
    fun bindListener(onClearSingle: () -> Unit, onClearAll: () -> Unit) {
        this.mClearListener = onClearSingle
        this.mClearAllListener = onClearAll
    }

    override fun onCreateShowAnimation(): Animation {
        // Two scale configs are chained, so the popup grows both downward and leftward.
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .withScale(ScaleConfig.TOP_TO_BOTTOM).withScale(ScaleConfig.RIGHT_TO_LEFT).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT)
            .withScale(ScaleConfig.BOTTOM_TO_TOP).withScale(ScaleConfig.LEFT_TO_RIGHT).toDismiss()
    }
}
