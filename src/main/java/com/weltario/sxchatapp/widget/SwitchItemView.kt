/*
 * Shows a settings row with a label, an optional left icon, an optional divider and a switch. The
 * row is inflated from ItemSwitchCommonBinding and set up from the SwitchItemView styled
 * attributes. The constructor inflates, reads the attributes into fields, then copies those fields
 * onto the bound views and paints a rounded background on the binding's root. The checked state is
 * held both in mSwitchCheck and in the switch view, and only setButtonChecked writes to both.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemSwitchCommonBinding

import me.jessyan.autosize.utils.AutoSizeUtils

class SwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var mSwitchName = ""
    private var mBgColor = Color.WHITE
    private var mSwitchNameColor = Color.BLACK
    /**
     * Holds a ContactItemView.CornerType type value; drawBackGroundCorner rounds all corners for
     * any value other than the top, bottom or none types.
     */
    private var mCornerType = ContactItemView.CornerType.ALL.type
    private var mCornerSize = 8f
    private var mShowLine = false
    private var isShowLeftIcon = false
    private var mSwitchCheck = false
    private var mLeftIcon = R.drawable.ic_mine_about

    /**
     * The binding is inflated with attachToRoot true, so the row's views become children of this
     * view; it is set in init before anything reads it.
     */
    private var mBinding: ItemSwitchCommonBinding? = null

    init {
        mBinding =
            ItemSwitchCommonBinding.inflate(LayoutInflater.from(context), this, true)
        // initAttrs must run before setAttrsOnLayout, which copies the fields onto the inflated
        // views.
        initAttrs(context, attrs, defStyleAttr)
        setAttrsOnLayout()
        invalidate()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView, defStyleAttr, 0)
        ta.getString(R.styleable.SwitchItemView_siv_content)?.let {
            mSwitchName = it
        }
        mBgColor = ta.getColor(R.styleable.SwitchItemView_siv_bg_color, Color.WHITE)
        mSwitchNameColor = ta.getColor(R.styleable.SwitchItemView_siv_content_color, Color.BLACK)
        mCornerType =
            ta.getInt(R.styleable.SwitchItemView_siv_corner_type, ContactItemView.CornerType.ALL.type)
        mShowLine = ta.getBoolean(R.styleable.SwitchItemView_siv_show_line, false)
        // A dimension attribute comes back in pixels and is used as is; the default is 8dp in
        // pixels.
        mCornerSize = ta.getDimension(
            R.styleable.SwitchItemView_siv_corner,
            AutoSizeUtils.dp2px(context, 8f).toFloat()
        )
        mLeftIcon = ta.getResourceId(R.styleable.SwitchItemView_siv_left_icon, R.drawable.ic_mine_about)
        isShowLeftIcon = ta.getBoolean(R.styleable.SwitchItemView_siv_show_left_icon, false)
        ta.recycle()
    }

    private fun setAttrsOnLayout() {
        mBinding?.let {
            it.viewLine.visibility = if (mShowLine) View.VISIBLE else View.GONE
            val layout = it.root
            drawBackGroundCorner(layout, mCornerSize, mCornerType)
            it.tvSwitchName.text = mSwitchName
            it.tvSwitchName.setTextColor(mSwitchNameColor)
            // No attribute sets mSwitchCheck, so it is still false here and the switch starts
            // unchecked.
            it.sbCheck.isChecked = mSwitchCheck
            it.aivIcon.setImageResource(mLeftIcon)
            it.aivIcon.visibility = if(isShowLeftIcon) View.VISIBLE else View.GONE
        }
    }

    private fun drawBackGroundCorner(
        layout: RelativeLayout,
        mCornerSize: Float,
        mCornerType: Int
    ) {
        // Example: with corner 24f and the ONLY_BOTTOM type, the top-left and top-right pairs get
        // 0 and the bottom-right and bottom-left pairs get 24.
        val corner = mCornerSize
        //2、通过图形的方式来修改背景
        var outerRadi = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)
        if (mCornerType == ContactItemView.CornerType.ONLY_TOP.type) {
            outerRadi = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)   //左上 右上 右下 左下
        } else if (mCornerType == ContactItemView.CornerType.ONLY_BOTTOM.type) {
            outerRadi = floatArrayOf(0f, 0f, 0f, 0f, corner, corner, corner, corner)   //左上 右上 右下 左下
        } else if (mCornerType == ContactItemView.CornerType.NONE.type) {
            outerRadi = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)   //左上 右上 右下 左下
        }
        val r = RoundRectShape(outerRadi, RectF(0f, 0f, 0f, 0f), floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        val drawable = ShapeDrawable(r)
        // The color comes from the mBgColor field, while the size and type come from the
        // parameters, which shadow the fields of the same names.
        drawable.paint.color = mBgColor
        layout.background = drawable
    }

    /**
     * Reports the stored flag, which only setButtonChecked and setCheckedValue change; toggling
     * the switch view does not update it.
     */
    val buttonChecked: Boolean
        get() = mSwitchCheck

    /**
     * Sets both the field and the switch view, so buttonChecked matches what is shown.
     */
    fun setButtonChecked(toChecked: Boolean) {
        mSwitchCheck = toChecked
        mBinding?.sbCheck?.setCheckedImmediately(mSwitchCheck)
    }

    /**
     * Changes only the field; after init, nothing copies it to the switch view.
     */
    fun setCheckedValue(isCheck: Boolean) {
        this.mSwitchCheck = isCheck
    }

    /**
     * The listener is attached to the switch view only and does not update mSwitchCheck.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        mBinding?.sbCheck?.setOnCheckedChangeListener(listener)
    }
}
