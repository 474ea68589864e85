package com.weltario.sxchatapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AdapterView
import android.widget.ListAdapter
import com.weltario.sxchatapp.R
import kotlin.math.abs

/**
 * List that lays its adapter's items out from left to right, with a divider of dividerWidth
 * between them, and scrolls sideways when dragged.
 */
class HorizontalListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdapterView<ListAdapter>(context, attrs, defStyleAttr) {

    private var mAdapter: ListAdapter? = null
    private val divider: Drawable?
    private val dividerWidth: Int
    private var contentWidth = 0
    private var lastX = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val observer = object : DataSetObserver() {
        override fun onChanged() = requestLayout()
        override fun onInvalidated() = requestLayout()
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView, defStyleAttr, 0)
        divider = ta.getDrawable(R.styleable.HorizontalListView_android_divider)
        dividerWidth = ta.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth, divider?.intrinsicWidth?.coerceAtLeast(0) ?: 0)
        isHorizontalFadingEdgeEnabled = ta.getInt(R.styleable.HorizontalListView_android_requiresFadingEdge, 0) != 0
        if (ta.hasValue(R.styleable.HorizontalListView_android_fadingEdgeLength)) {
            setFadingEdgeLength(ta.getDimensionPixelSize(R.styleable.HorizontalListView_android_fadingEdgeLength, 0))
        }
        ta.recycle()
        setWillNotDraw(false)
    }

    override fun getAdapter(): ListAdapter? = mAdapter

    override fun setAdapter(adapter: ListAdapter?) {
        mAdapter?.unregisterDataSetObserver(observer)
        mAdapter = adapter
        adapter?.registerDataSetObserver(observer)
        removeAllViewsInLayout()
        scrollTo(0, 0)
        requestLayout()
    }

    override fun getSelectedView(): View? = null

    override fun setSelection(position: Int) {
        getChildAt(position)?.let { scrollTo(clamp(it.left - paddingLeft), 0) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fillChildren(heightMeasureSpec)
        var height = 0
        for (i in 0 until childCount) height = maxOf(height, getChildAt(i).measuredHeight)
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /** Takes one view per item from the adapter, reusing the views it gave before. */
    private fun fillChildren(heightMeasureSpec: Int) {
        val old = (0 until childCount).map { getChildAt(it) }
        removeAllViewsInLayout()
        contentWidth = 0
        val adapter = mAdapter ?: return
        val childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, LayoutParams.WRAP_CONTENT)
        for (i in 0 until adapter.count) {
            val child = adapter.getView(i, old.getOrNull(i), this)
            addViewInLayout(child, -1, child.layoutParams ?: generateDefaultLayoutParams(), true)
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec)
            contentWidth += child.measuredWidth + if (i > 0) dividerWidth else 0
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(x, paddingTop, x + child.measuredWidth, paddingTop + child.measuredHeight)
            x += child.measuredWidth + dividerWidth
        }
        scrollTo(clamp(scrollX), 0)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val d = divider ?: return
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            d.setBounds(child.right, child.top, child.right + dividerWidth, child.bottom)
            d.draw(canvas)
        }
    }

    private fun clamp(x: Int) = x.coerceIn(0, maxOf(0, contentWidth + paddingLeft + paddingRight - width))

    override fun computeHorizontalScrollRange() = contentWidth + paddingLeft + paddingRight

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - lastX) > touchSlop) { dragging = true; lastX = ev.x }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo(clamp(scrollX + (lastX - event.x).toInt()), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
