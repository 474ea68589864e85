package com.weltario.sxchatapp.widget.magicindicator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MagicIndicatorTest {

    @Test
    fun lineAndTitleColoursFollowThePage() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val titles = mutableListOf<ColorTransitionPagerTitleView>()
        lateinit var line: LinePagerIndicator
        val navigator = CommonNavigator(context)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount() = 3
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context!!).apply {
                    text = "tab$index"; normalColor = Color.GRAY; selectedColor = Color.RED; titles += this
                }
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).also { line = it }
        })
        val indicator = MagicIndicator(context)
        indicator.navigator = navigator
        indicator.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        indicator.layout(0, 0, 300, 40)
        assertEquals(listOf(0f, 100f, 40f), listOf(line.lineRect.left, line.lineRect.right, line.lineRect.bottom))
        assertEquals(Color.RED, titles[0].currentTextColor)

        indicator.onPageScrolled(0, 0.5f, 150)
        assertEquals(listOf(50f, 150f), listOf(line.lineRect.left, line.lineRect.right))
        indicator.onPageSelected(1)
        indicator.onPageScrolled(1, 0f, 0)
        assertEquals(listOf(100f, 200f), listOf(line.lineRect.left, line.lineRect.right))
        assertEquals(listOf(Color.GRAY, Color.RED, Color.GRAY), titles.map { it.currentTextColor })
    }
}
