package com.weltario.sxchatapp.widget

import android.app.Activity
import android.os.SystemClock
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.view.MotionEvent
import com.weltario.sxchatapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class XEditTextTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun shown(edit: XEditText): XEditText {
        activity.setContentView(edit)
        shadowOf(Looper.getMainLooper()).idle()
        edit.requestFocus()
        return edit
    }

    private fun tapEnd(edit: XEditText) {
        val x = edit.width - edit.paddingRight - 2f
        val t = SystemClock.uptimeMillis()
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, edit.height / 2f, 0))
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, edit.height / 2f, 0))
    }

    @Test
    fun patternGroupsTheTextAndDeletingASeparatorDeletesTheCharacterBeforeIt() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.x_pattern, "3,4,4").build()
        val edit = XEditText(activity, attrs)
        edit.setText("1381234567899")
        assertEquals("138 1234 5678", edit.text.toString())
        edit.setSelection(4)
        edit.text!!.delete(3, 4)
        assertEquals("131 2345 678", edit.text.toString())
        assertEquals(2, edit.selectionEnd)
    }

    @Test
    fun endButtonClearsTheTextOrShowsThePassword() {
        val edit = shown(XEditText(activity))
        assertNull(edit.compoundDrawablesRelative[2])
        edit.setText("abc")
        assertNotNull(edit.compoundDrawablesRelative[2])
        tapEnd(edit)
        assertEquals("", edit.text.toString())
        assertNull(edit.compoundDrawablesRelative[2])

        val pwd = shown(XEditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD })
        pwd.setText("secret")
        tapEnd(pwd)
        assertTrue(pwd.transformationMethod is HideReturnsTransformationMethod)
        assertEquals("secret", pwd.text.toString())
    }
}
