/*
 * Yields the String-typed LiveDataBus channel keyed "roomNotice", requested from
 * LiveDataBus.instance on each invoke.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

/** 绑定公告通知 */
private object NoticeObserverProvider : () -> LiveDataWrapper<String> {
    override fun invoke(): LiveDataWrapper<String> = LiveDataBus.instance.with("roomNotice")
}
