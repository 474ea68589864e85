/*
 * Builds a settings row as a RelativeLayout whose children are created in code: a left icon, a
 * title, a right arrow, and optionally a bottom divider and a right-side text. The constructor
 * first reads the SettingItemView styled attributes into the private fields, then builds the
 * children from those fields and paints a rounded background, so the fields must be filled before
 * either step runs. Children are placed with RelativeLayout rules that point at fixed view ids,
 * and setRightContent later finds the right text by one of those ids.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.utils.toColorValue

import me.jessyan.autosize.utils.AutoSizeUtils

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * initAttrs replaces each of these defaults before any child is built, except mRightContent,
     * which stays empty when st_right_content is missing; the defaults passed in initAttrs are the
     * ones that take effect.
     */
    private var isOnlyTop = false
    private var isOnlyBottom = false
    private var isShowLine = false
    private var isShowLeftIcon = false
    private var showRightContent = false
    private var mBgColor = Color.WHITE
    private var mLeftIcon = R.drawable.ic_mine_about
    private var mRightArrow = R.drawable.ic_more_gray
    private var mLeftTitle = ""
    private var mRightContent = ""
    private var mCornerSize = 10f

    /**
     * Fixed ids let the title and divider sit END_OF the left icon, let the right text sit
     * START_OF the arrow, and let setRightContent find the right text; the title and divider get
     * no id.
     */
    private val iconId = 2184
    private val rightIconId = 2457
    private val rightTextId = 1911

    /**
     * Order matters: setWidgetOnLayout and updateBackGround read the fields that initAttrs fills.
     */
    init {
        initAttrs(context, attrs, defStyleAttr)
        setWidgetOnLayout()
        updateBackGround()
        invalidate()
    }

    private fun setWidgetOnLayout() {
        ImageView(context).apply {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.alignWithParent = true
                it.marginStart = AutoSizeUtils.dp2px(context, 16f)
                it.addRule(ALIGN_PARENT_START)
                it.addRule(CENTER_VERTICAL)
            }
            id = iconId
            setImageResource(mLeftIcon)
            setLayoutParams(layoutParams)
            addView(this)
            // When the icon is GONE, RelativeLayout treats it as a missing anchor, and
            // alignWithParent makes the title and divider fall back to the parent's start.
            visibility = if(isShowLeftIcon) View.VISIBLE else View.GONE
        }
        TextView(context).apply {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.alignWithParent = true
                it.addRule(END_OF, iconId)
                it.addRule(CENTER_VERTICAL)
                it.marginStart = AutoSizeUtils.dp2px(context, 16f)
            }
            setTextColor(toColorValue(R.color.black))
            textSize = 17f
            text = mLeftTitle
            setLayoutParams(layoutParams)
            addView(this)
        }
        ImageView(context).apply {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.alignWithParent = true
                it.addRule(CENTER_VERTICAL)
                it.addRule(ALIGN_PARENT_END)
                it.marginEnd = AutoSizeUtils.dp2px(context, 16f)
            }
            setImageResource(mRightArrow)
            setLayoutParams(layoutParams)
            id = rightIconId
            addView(this)
        }
        // The divider and the right text are added only when their flags are true at construction,
        // and nothing adds them later.
        if(isShowLine) {
            View(context).apply {
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    it.alignWithParent = true
                    it.addRule(ALIGN_PARENT_BOTTOM)
                    it.addRule(END_OF, iconId)
                    it.marginStart = AutoSizeUtils.dp2px(context, 16f)
                    // The divider is as wide as the screen in pixels and 1dp tall, and it is
                    // pinned to the bottom edge after the icon.
                    it.width = ScreenUtils.getScreenWidth()
                    it.height = AutoSizeUtils.dp2px(context, 1f)
                }
                setBackgroundColor(toColorValue(R.color.fff6f6f6))
                setLayoutParams(layoutParams)
                addView(this)
            }
        }
        // If this view is never added, setRightContent finds no child with rightTextId and does
        // nothing.
        if(showRightContent) {
            TextView(context).apply {
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    it.alignWithParent = true
                    it.addRule(CENTER_VERTICAL)
                    it.addRule(START_OF, rightIconId)
                    it.marginEnd = AutoSizeUtils.dp2px(context, 12f)
                }
                id = rightTextId
                setTextColor(toColorValue(R.color.ff3c3c43))
                textSize = 14f
                text = mRightContent
                setLayoutParams(layoutParams)
                addView(this)
            }
        }
    }

    private fun updateBackGround() {
        // mCornerSize is already in pixels: getDimension converts the attribute, and the default
        // is 10dp converted to pixels.
        val corner = mCornerSize
        //2、通过图形的方式来修改背景
        var outerRadi = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)
        // Example: with mCornerSize 30f and only st_corner_top_only true, the top-left and
        // top-right x/y pairs get 30 and the bottom two get 0, so the bottom edge is square. If
        // both flags are true or both are false, all four corners stay rounded.
        if (isOnlyTop && !isOnlyBottom) {
            outerRadi =
                floatArrayOf(
                    corner,
                    corner,
                    corner,
                    corner,
                    0f,
                    0f,
                    0f,
                    0f
                )   //左上 右上 右下 左下
        } else if (isOnlyBottom && !isOnlyTop) {
            outerRadi =
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    corner,
                    corner,
                    corner,
                    corner
                )   //左上 右上 右下 左下
        }
        val r = RoundRectShape(outerRadi, RectF(0f, 0f, 0f, 0f), floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        val drawable = ShapeDrawable(r)
        // Assigning background here replaces any background that was set from XML.
        drawable.paint.color = mBgColor
        background = drawable
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The attributes are read with defStyleAttr and no default style resource, and ta is
        // recycled at the end, so it must not be used after that.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView, defStyleAttr, 0)
        // The title falls back to this string resource unless st_left_content overrides it.
        mLeftTitle = context.getString(R.string.str_mine_setting)
        ta.getString(R.styleable.SettingItemView_st_left_content)?.let {
            mLeftTitle = it
        }
        ta.getString(R.styleable.SettingItemView_st_right_content)?.let {
            mRightContent = it
        }
        mLeftIcon = ta.getResourceId(R.styleable.SettingItemView_st_left_icon, R.drawable.ic_mine_about)
        mRightArrow = ta.getResourceId(R.styleable.SettingItemView_st_right_icon, R.drawable.ic_more_gray)

        mBgColor = ta.getColor(R.styleable.SettingItemView_st_bg_color, Color.WHITE)
        mCornerSize = ta.getDimension(R.styleable.SettingItemView_st_corner, AutoSizeUtils.dp2px(context, 10f).toFloat())
        isOnlyTop = ta.getBoolean(R.styleable.SettingItemView_st_corner_top_only, false)
        isOnlyBottom = ta.getBoolean(R.styleable.SettingItemView_st_corner_bottom_only, false)
        isShowLine = ta.getBoolean(R.styleable.SettingItemView_st_show_line, false)
        showRightContent = ta.getBoolean(R.styleable.SettingItemView_st_show_right_content, false)
        // The left icon is shown unless st_show_left_icon is set to false, while the other boolean
        // flags default to false.
        isShowLeftIcon = ta.getBoolean(R.styleable.SettingItemView_st_show_left_icon, true)
        ta.recycle()
    }

    /**
     * Changes the right-side text by id. If st_show_right_content was false, that view was never
     * added, so findViewById returns null and the call has no effect.
     */
    fun setRightContent(content: String){
        this.findViewById<TextView>(rightTextId)?.apply {
            text= content
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
