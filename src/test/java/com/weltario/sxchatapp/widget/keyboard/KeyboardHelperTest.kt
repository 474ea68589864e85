package com.weltario.sxchatapp.widget.keyboard

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardHelperTest {

    private fun touch(view: View, vararg actions: Int) {
        val t = SystemClock.uptimeMillis()
        actions.forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 1f, 1f, 0)) }
    }

    @Test
    fun inputBarSwitchesBetweenKeyboardEmojiAndMorePanel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(activity)
        val input = CInputPanel(activity)
        val expression = CExpressionPanel(activity)
        val more = CMorePanel(activity)
        root.addView(list, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        root.addView(input, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(expression, LinearLayout.LayoutParams(MATCH_PARENT, 240))
        root.addView(more, LinearLayout.LayoutParams(MATCH_PARENT, 240))
        activity.setContentView(root)
        val events = mutableListOf<String>()
        KeyboardHelper().apply { init(activity) }.bindRootLayout(root).bindRecyclerView(list)
            .bindExpressionPanel(expression).bindInputPanel(input).bindMorePanel(more)
            .setScrollBodyLayout(true).setKeyboardHeight(0)
            .setOnKeyboardStateListener(object : KeyboardHelper.OnKeyboardStateListener {
                override fun onOpened(keyboardHeight: Int) { events += "opened $keyboardHeight" }
                override fun onClosed() { events += "closed" }
            })
        val looper = shadowOf(Looper.getMainLooper())
        fun shown() = listOf(expression.visibility == View.VISIBLE, more.visibility == View.VISIBLE)
        fun ime(height: Int) = ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height))
            .setVisible(WindowInsetsCompat.Type.ime(), height > 0).build())

        input.findViewById<View>(R.id.iv_emoji).performClick(); looper.idle()
        assertEquals(listOf(true, false), shown())
        input.findViewById<View>(R.id.btn_more).performClick(); looper.idle()
        assertEquals(listOf(false, true), shown())
        // the more button, drawn disabled while its panel shows, still takes the tap that closes it
        touch(input.findViewById(R.id.btn_more), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP); looper.idle()
        assertEquals(listOf(false, false), shown())
        input.findViewById<View>(R.id.iv_emoji).performClick(); looper.idle()
        assertEquals(listOf(true, false), shown())
        // the emoji button again goes back to the keyboard
        input.findViewById<View>(R.id.iv_emoji).performClick(); looper.idle()
        assertEquals(listOf(false, false), shown())

        ime(600); looper.idle()
        assertEquals(listOf("opened 600"), events)
        assertEquals(600, KeyboardHelper.keyboardHeight)
        assertEquals(true, input.isKeyboardOpened)
        ime(0); looper.idle()
        assertEquals(listOf("opened 600", "closed"), events)
        assertEquals(false, input.isKeyboardOpened)
        // with the keyboard gone the bar is back to no panel: the more button opens its panel
        input.findViewById<View>(R.id.btn_more).performClick(); looper.idle()
        assertEquals(listOf(false, true), shown())
        touch(input.findViewById(R.id.et_content), MotionEvent.ACTION_DOWN); looper.idle()
        assertEquals(listOf(false, false), shown())
    }
}
