/*
 * Draws a column of short strings, one under another, and reports which one the finger is over.
 * onDraw lays each word out top to bottom and records its vertical band in that word's Rect.
 * onTouchEvent matches the touch Y against those bands, so a selection can only hit words after a
 * draw has run. DOWN fires the down callback before selection, MOVE repeats selection, and UP or
 * CANCEL fires only the up callback.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.utils.toColorValue
import java.util.LinkedList

open class LatterNaviBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var selectListener: ((String) -> Unit)? = null
    private var downListener: (() -> Unit)? = null
    private var upListener: (() -> Unit)? = null

    private var wordRect = Rect()
    private val paint = Paint()
    /**
     * Kept in display order; each Rect holds only a top and bottom, written by onDraw and read by
     * onTouchEvent.
     */
    private val words = LinkedList<Word>()

    // 竖向的间隔
    private val worldSpace by lazy {
        ConvertUtils.dp2px(11F)
    }

    init {
        paint.color = toColorValue(R.color.ff0157e0)
        paint.textSize = ConvertUtils.sp2px(11F).toFloat()
        paint.isAntiAlias = true
        // Clickable, so that MOVE and UP reach onTouchEvent after the DOWN.
        isClickable = true
    }

    private var viewHeight = 0
    private var viewWidth = 0
    /**
     * Keeps the measured width so onDraw can centre each word horizontally.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = measuredHeight
        viewWidth = measuredWidth
    }

    fun setTextColor(color: Int) {
        this.paint.color = color
        invalidate()
    }

    fun setTextSize(size: Int) {
        this.paint.textSize = ConvertUtils.sp2px(size.toFloat()).toFloat()
        invalidate()
    }

    /**
     * Replaces the whole list with fresh, empty Rects, and the bands are filled in on the next
     * draw.
     */
    fun setWords(words: Array<String>) {
        this.words.clear()
        this.words.addAll(words.map { Word(it, Rect()) })
        invalidate()
    }

    fun setWords(words: CharArray) = setWords(words.map { it.toString() }.toTypedArray())

    fun setOnSelect(listener: (word: String) -> Unit) {
        this.selectListener = listener
    }

    fun setOnDown(listener: () -> Unit) {
        this.downListener = listener
    }

    fun setOnUp(listener: () -> Unit) {
        this.upListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 当前触摸的Y值
        val yV = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // down 事件在下方处理
            }
            MotionEvent.ACTION_MOVE -> {
                // do nothing
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // up 事件
                upListener?.invoke()
                return super.onTouchEvent(event)
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            downListener?.invoke()
        }
        // The first match wins: neighbouring bands share an edge, so a Y exactly on a boundary
        // selects the upper word. The callback fires on every DOWN and MOVE inside a band, so
        // moving within one word repeats it.
        for (word in words) {
            // 当前Y值在范围内, 触发回调
            if (word.rect.top <= yV && word.rect.bottom >= yV) {
                selectListener?.invoke(word.word)
                break
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var prevHeight = 0
        for (word in words) {
            val value = word.word
            val rect = word.rect
            wordRect.setEmpty()
            paint.getTextBounds(value, 0, value.length, wordRect)
            val height = wordRect.height()
            val width = wordRect.width()
            rect.setEmpty()
            // Bands stack from y = 0 with no gaps: with text 30 px tall and worldSpace 33 px, the
            // first word covers 0 to 63 and the second 63 to 126.
            rect.top = prevHeight
            prevHeight += height + worldSpace
            rect.bottom = prevHeight
            // The baseline sits on the band's bottom edge, so the spacing falls above each word; x
            // is the view's centre minus half the text width.
            canvas.drawText(
                value, viewWidth * 1.0F / 2 - width / 2, (prevHeight).toFloat(), paint
            )
        }
    }

    private class Word(
        var word: String, val rect: Rect
    )
}
