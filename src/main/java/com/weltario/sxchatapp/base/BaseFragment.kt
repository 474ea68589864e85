/*
 * Base for view-binding fragments: onCreateView builds the binding from getViewBinding(), then
 * onViewCreated sets the Alipay SDK environment to ONLINE and runs the subclass hooks in a fixed
 * order. Subclasses that opt in through isNeedEventBus() are registered with ChannelTools between
 * initView and initData, and unregistered in onDestroyView. Delivered EventData goes to
 * handleEventBus and clicks go to handleClick. Helpers style the status bar through ImmersionBar
 * and fill a shared toolbar layout by view id.
 */
package com.weltario.sxchatapp.base

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.EnvUtils
import com.gyf.immersionbar.ImmersionBar
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.event.EventData
import com.weltario.sxchatapp.utils.toColorValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description：BaseFragment
 */
abstract class BaseFragment<VB : ViewBinding>: Fragment(), View.OnClickListener {

    protected val TAG = javaClass.simpleName
    /**
     * Set only from the first binding. When the view is recreated, this keeps the old root while
     * onCreateView returns the new one.
     */
    @SuppressLint("StaticFieldLeak")
    protected var mContentView: View? = null
    lateinit var mBinding : VB
        protected set
    abstract fun getViewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is made on every call, so mBinding refers to the view currently being
        // created.
        mBinding = getViewBinding()
        if (null == mContentView) {
            mContentView = mBinding.root
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        // Views exist before initData runs, and registration is already in place by then.
        operateParams()
        initView()
        if (isNeedEventBus()) ChannelTools.register(this)
        initData()
        observeViewModel()
        initListener()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventData: EventData<*>?) {
        eventData ?: return
        handleEventBus(eventData.channelCode, eventData.data)
    }

    /**
     * Lets subclasses pass this fragment as a click listener and handle every click in
     * handleClick.
     */
    override fun onClick(clickView: View?) {
        handleClick(clickView)
    }

    open fun operateParams(){}
    open fun initView() {}
    open fun initData(){}
    open fun observeViewModel(){}
    open fun  initListener() {}

    open fun handleClick(view: View?) {}
    /**
     * Read in both onViewCreated and onDestroyView, so it must return the same value each time for
     * register and unregister to pair up.
     */
    open fun isNeedEventBus(): Boolean{
        return false;
    }
    open fun handleEventBus(channelCode: Int, data: Any?) { }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view matches registration in onViewCreated, so a recreated view
        // registers again.
        if (isNeedEventBus()) { ChannelTools.unRegister(this) }
    }

    open fun setStatusBarColorWhite(statusView: View) {
        ImmersionBar.with(this)
            .statusBarView(statusView)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)                     //解决软键盘与底部输入框冲突问题
            .init()
    }
    /**
     * Subclasses also name the font choice darkFont, isDarkFont, lightMode or tint (each meaning
     * isDark) or isNightMode (its opposite). isFitSystem pads the page for the system bars;
     * isBottomNavigation draws it under the navigation bar unless fitNavigationBar.
     */
    open fun setStatusBarFull(
        statusView: View, isDark: Boolean = true, enableKeyboard: Boolean = false,
        darkFont: Boolean = isDark, isDarkFont: Boolean = darkFont, lightMode: Boolean = isDarkFont,
        tint: Boolean = lightMode, isNightMode: Boolean = !tint, isFitSystem: Boolean = false,
        fitNavigationBar: Boolean = false, isBottomNavigation: Boolean = false
    ) {
        // Every font alias defaults down the chain to isDark, and isNightMode to its opposite. For
        // example, isDark = false gives tint = false, isNightMode = true and
        // statusBarDarkFont(false). fullScreen is set only when isBottomNavigation is true and
        // fitNavigationBar is false.
        ImmersionBar.with(this)
            .statusBarView(statusView)
            .statusBarDarkFont(!isNightMode)
            .keyboardEnable(enableKeyboard)
            .fitsSystemWindows(isFitSystem)
            .fullScreen(isBottomNavigation && !fitNavigationBar)
            .init()
    }

    /**
     * Uses the receiver as the status bar view, with dark font and the keyboard option off.
     */
    fun View.setStatusBarFull(isFitSystem: Boolean = false) = setStatusBarFull(this, isFitSystem = isFitSystem)

    /**
     * toolbarColor and titleColor are color resource ids; toColorValue() converts them. The names
     * after isShowBack are the ones subclasses call it with: each stands for the parameter it
     * defaults to, and isWhite draws the title and back arrow white.
     */
    open fun setToolBarStyle(
        toolbar: View? = null,
        title: String? = "",
        isShowTitle: Boolean = true,
        rightTip: String? = "",
        isShowRightTip: Boolean = false,
        toolbarColor: Int = R.color.white,
        isShowRightIv: Boolean = false,
        rightRes: Int = R.drawable.ic_contacts_friend_add,
        backRes: Int = R.drawable.ic_navigator_back,
        titleColor: Int = R.color.black,
        backResColor: ColorStateList? = null,
        isShowBack: Boolean? = true,
        view: View? = toolbar,
        bgColor: Int = toolbarColor, backgroundColor: Int = bgColor, background: Int = backgroundColor, menuStrId: Int = background,
        colorStateList: ColorStateList? = backResColor, toolbarReplaceSrc: ColorStateList? = colorStateList, color: ColorStateList? = toolbarReplaceSrc,
        showBack: Boolean? = isShowBack, canBack: Boolean? = showBack, isBack: Boolean? = canBack,
        rightString: String? = rightTip, isShowRight: Boolean = isShowRightTip, showRight: Boolean = isShowRightIv,
        isWhite: Boolean = false
    ) {
        // Returns at once when view, which defaults to toolbar, is null. The background uses
        // menuStrId, reached through bgColor, backgroundColor and background, so toolbarColor =
        // R.color.black paints it black unless a later alias is passed. isWhite replaces both the
        // title color and the back tint with white.
        val toolbar = view ?: return
        val backResColor = if (isWhite) ColorStateList.valueOf(R.color.white.toColorValue()) else color
        if (isShowTitle) {
            toolbar.findViewById<TextView>(R.id.tv_page_title).text = title
            toolbar.findViewById<TextView>(R.id.tv_page_title).setTextColor((if (isWhite) R.color.white else titleColor).toColorValue())
        }

        // The right-hand text follows isShowRight (default isShowRightTip) and the icon follows
        // showRight (default isShowRightIv). When false, each is left as the layout has it.
        if (isShowRight) {
            toolbar.findViewById<TextView>(R.id.tv_right).text = rightString
            toolbar.findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        }

        if (showRight) {
            toolbar.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
            toolbar.findViewById<ImageView>(R.id.iv_right).setImageResource(rightRes)
        }

        toolbar.findViewById<ImageView>(R.id.iv_back)?.setImageResource(backRes)

        // The tint applies only when isWhite is set or a color list was given.
        if (backResColor!= null) { toolbar.findViewById<ImageView>(R.id.iv_back).imageTintList = backResColor }

        // Clicking the back area pops the navigation back stack. It is shown only when isBack is
        // true, so null or false hides it.
        toolbar.findViewById<LinearLayout?>(R.id.ll_back)?.apply {
            setOnClickListener { findNavController()?.popBackStack() }
            visibility = if (isBack == true) View.VISIBLE else View.GONE
        }

        toolbar.setBackgroundColor(menuStrId.toColorValue())
    }

    /**
     * Shorthand with the receiver as the toolbar: color, which defaults to bgColor, becomes
     * toolbarColor, and isBack becomes isShowBack.
     */
    fun View.setToolBarStyle(title: String = "", isShowTitle: Boolean = true, bgColor: Int = R.color.white, color: Int = bgColor, isBack: Boolean = true) =
        setToolBarStyle(this, title, isShowTitle, toolbarColor = color, isShowBack = isBack)

}
