/*
 * A popup offering two rows, remark and delete, shown beside an anchor view with fade-and-scale
 * animations. The caller hands both callbacks to bindListener. Each row's click handler dismisses
 * the popup and then calls the stored callback, which is read at click time, so binding before or
 * after the views are set up both work.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import com.weltario.sxchatapp.databinding.PopupMoreUserInfoBinding
import com.weltario.sxchatapp.utils.safeClick
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 用户详情更多
 */
class MoreUserInfoPopUp(context: Context) : BaseAppPopUp<PopupMoreUserInfoBinding>(context) {
    /**
     * Null until bindListener runs; a click before then only dismisses the popup.
     */
    private var mDeleteListener: (() -> Unit)? = null
    private var mRemarkListener: (() -> Unit)? = null

    override fun getViewBinding(): PopupMoreUserInfoBinding {
        return PopupMoreUserInfoBinding.inflate(LayoutInflater.from(context))
    }

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // Fixed width of 220 dp, converted to pixels for the current screen.
        setWidth(AutoSizeUtils.dp2px(context, 220f))
        // Places the popup beside the anchor, aligned to its end side.
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.END)
    }

    override fun initPopUpView() {
        super.initPopUpView()
    }

    override fun initListener() {
        super.initListener()
        mBinding.rlRemark.safeClick {
            dismiss()
            mRemarkListener?.invoke()
        }
        mBinding.rlDelete.safeClick {
            dismiss()
            mDeleteListener?.invoke()
        }
    }

    /**
     * 绑定监听
     */
    fun bindListener(onRemark: () -> Unit, onDelete: () -> Unit) {
        mRemarkListener = onRemark
        mDeleteListener = onDelete
    }

    /**
     * Fades in while scaling from top to bottom and from right to left, so it grows out of the
     * top-end corner.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .withScale(ScaleConfig.TOP_TO_BOTTOM)
            .withScale(ScaleConfig.RIGHT_TO_LEFT)
            .toShow()
    }

    /**
     * Mirrors the show animation: it fades out while shrinking back toward the top-end corner.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT)
            .withScale(ScaleConfig.BOTTOM_TO_TOP)
            .withScale(ScaleConfig.LEFT_TO_RIGHT)
            .toDismiss()
    }
}
