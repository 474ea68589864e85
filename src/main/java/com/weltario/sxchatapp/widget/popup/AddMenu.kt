/*
 * Shows a small anchored drop-down with three rows: adding a friend, creating a group and
 * scanning. The base class inflates the binding and calls setPopUpOptions from its constructor,
 * then wires the listeners once the view is created. Each row closes the popup first and then
 * forwards the tap to whichever MenuListener was registered through addListener.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import com.weltario.sxchatapp.databinding.PopupMenuAddBinding
import com.weltario.sxchatapp.utils.safeClick
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class AddMenu(context: Context) : BaseAppPopUp<PopupMenuAddBinding>(context) {

    /**
     * Stays null until addListener is called, so a tap before then only dismisses the menu.
     */
    private var menuListener: MenuListener? = null

    override fun getViewBinding(): PopupMenuAddBinding {
        return PopupMenuAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initPopUpView() {
    }

    override fun initListener() {
        super.initListener()
        mBinding.rlAddFriend.safeClick {
            dismiss()
            menuListener?.addFriend()
        }
        mBinding.rlCreateGroup.safeClick {
            dismiss()
            menuListener?.createGroup()
        }
        mBinding.rlScan.safeClick {
            dismiss()
            menuListener?.scan()
        }

    }
    fun addListener(listener: MenuListener){
        this.menuListener = listener
    }
    /**
     * Returning false keeps the base constructor from turning on a blurred background behind the
     * menu.
     */
    override fun isNeedBlur(): Boolean {
        return false
    }

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // Fixes the width at 150 dp converted for the current screen, then places the menu against
        // the anchor's end and bottom edges instead of the bottom window gravity set by the base
        // class.
        width = AutoSizeUtils.dp2px(context, 150f)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.END or Gravity.BOTTOM)

    }

    /**
     * Fades in while scaling top to bottom and right to left, and the dismiss animation below
     * plays the opposite directions.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .withScale(ScaleConfig.TOP_TO_BOTTOM)
            .withScale(ScaleConfig.RIGHT_TO_LEFT)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT)
            .withScale(ScaleConfig.BOTTOM_TO_TOP)
            .withScale(ScaleConfig.LEFT_TO_RIGHT)
            .toDismiss()
    }

    interface MenuListener{
        fun createGroup()
        fun addFriend()
        fun scan()
    }

}
