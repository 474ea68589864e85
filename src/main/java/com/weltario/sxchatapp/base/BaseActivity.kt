/*
 * Base activity for view-binding screens. onCreate builds the binding, sets it as the content,
 * subscribes to the channel events if the subclass asks for them, and then calls initView.
 * Incoming EventData is unpacked into handleEventBus on the main thread, and onDestroy
 * unsubscribes.
 */
package com.weltario.sxchatapp.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.event.EventData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity base, like BaseFragment: inflates the binding, then initView(); with isNeedEventBus()
 * the channel events reach handleEventBus() until the activity is destroyed.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB
        protected set

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView and initView, because both read mBinding.
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        if (isNeedEventBus()) ChannelTools.register(this)
        initView()
    }

    open fun initView() {}

    open fun isNeedEventBus(): Boolean = false

    open fun handleEventBus(channelCode: Int, data: Any?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventData: EventData<*>?) {
        // A null event is dropped, so handleEventBus never receives one.
        eventData ?: return
        handleEventBus(eventData.channelCode, eventData.data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration and unregistration both depend on isNeedEventBus, so an override has to
        // return the same value in onCreate and in onDestroy.
        if (isNeedEventBus()) ChannelTools.unRegister(this)
    }
}
