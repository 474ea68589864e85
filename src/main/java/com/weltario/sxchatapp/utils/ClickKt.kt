package com.weltario.sxchatapp.utils

import android.os.SystemClock
import android.view.View
import com.weltario.sxchatapp.R

private const val DEFAULT_TRIGGER_DELAY = 600L

/**
 * Minimum time in ms between two accepted clicks on this view, kept in the view's tag
 * R.id.click_delay_time; 600 ms when none was set.
 */
var <T : View> T.triggerDelay: Long
    get() = getTag(R.id.click_delay_time) as? Long ?: DEFAULT_TRIGGER_DELAY
    set(value) = setTag(R.id.click_delay_time, value)

fun <T : View> T.setTriggerDelay(delay: Long): T {
    triggerDelay = delay
    return this
}

/**
 * True when no click was accepted yet or at least triggerDelay ms have passed since the last
 * accepted one; an accepted click is stored in the tag R.id.click_last_time.
 */
fun View.clickEnable(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R.id.click_last_time) as? Long
    if (last != null && now - last < triggerDelay) return false
    setTag(R.id.click_last_time, now)
    return true
}

@JvmName("clickEnableOf")
fun clickEnable(view: View): Boolean = view.clickEnable()

/**
 * Click listener that drops repeated clicks within delay ms.
 */
fun View.safeClick(delay: Long = DEFAULT_TRIGGER_DELAY, block: (View) -> Unit) {
    triggerDelay = delay
    setOnClickListener { if (it.clickEnable()) block(it) }
}
