package com.weltario.sxchatapp.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideBarTest {

    @Test
    fun touchPicksTheLetterUnderTheFingerFromAToZThenHash() {
        val bar = SideBar(Robolectric.buildActivity(Activity::class.java).setup().get())
        bar.existMap = mutableMapOf("#" to 4, "Z" to 3, "A" to 0, "B" to 2)
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 40, 400)
        bar.draw(Canvas(Bitmap.createBitmap(40, 400, Bitmap.Config.ARGB_8888)))
        val picked = mutableListOf<String>()
        bar.setOnTouchingLetterChangedListener { if (picked.lastOrNull() != it) picked += it }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 1f, 0))
        for (y in 2 until 400) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20f, y.toFloat(), 0))
        assertEquals(listOf("A", "B", "Z", "#"), picked)
    }
}
