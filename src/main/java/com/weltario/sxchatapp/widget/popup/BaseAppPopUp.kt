/*
 * Gives popups one setup order. The constructor inflates the subclass's view binding, sets it as
 * content, applies the gravity from setPopUpGravityOnWindow (bottom by default), enables blur when
 * asked and then runs setPopUpOptions. View setup and listeners wait for onViewCreated, and clicks
 * routed through onClick reach handleClick.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import razerdp.basepopup.BasePopupWindow

abstract class BaseAppPopUp<VB : ViewBinding>(context: Context) : BasePopupWindow(context),
    View.OnClickListener {

    protected lateinit var mBinding: VB

    open fun isNeedBlur(): Boolean = false

    init {
        mBinding = getViewBinding()
        this.setContentView(mBinding.root)
        this.setPopupGravity(setPopUpGravityOnWindow())
        if (isNeedBlur()) {
            setBlurBackgroundEnable(true)
        }
        setPopUpOptions()
    }

    abstract fun getViewBinding(): VB

    open fun setPopUpOptions() {}

    open fun setPopUpGravityOnWindow(): Int = Gravity.BOTTOM

    open fun initPopUpView() {}

    open fun initListener() {}

    open fun handleClick(v: View?) {}

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initPopUpView()
        initListener()
    }

    override fun onClick(v: View?) {
        handleClick(v)
    }

}
