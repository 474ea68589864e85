/*
 * A contact list row that inflates its binding, reads its styling from XML attributes and draws
 * its own rounded background. Construction runs in a fixed order: it inflates the binding, reads
 * the attributes into the fields, then pushes those fields onto the views, so the fields must be
 * set before setAttrsOnLayout runs. After that, each public setter updates one field and its view
 * directly. The avatar setters build a thumbnail path from a stored preference prefix and hand it
 * to ImageUtils.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemContactViewCommonBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.ImageUtils

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

class ContactItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    // 圆角类型
    enum class CornerType(val type: Int) {
        /**
         * initAttrs reads ct_corner_type as a plain int, and drawBackGroundCorner compares that
         * int against these type values.
         */
        NONE(0),
        ONLY_TOP(1),
        ONLY_BOTTOM(2),
        ALL(3)
    }

    private var mBgColor: Int = Color.WHITE
    private var mContactName: String = ""
    private var mContactNameColor: Int = Color.BLACK
    /**
     * This is held as a raw int, so an XML value outside 0..3 reaches drawBackGroundCorner
     * unchanged and gets all four corners rounded.
     */
    private var mCornerType = CornerType.ALL.type
    private var mCornerSize = 8f
    private var mShowLine = false
    private var mShowCB = false
    private var mContactSrc = -1
    /**
     * The field default is false, but initAttrs falls back to true when ct_icon_center_crop is not
     * set, so inflated rows center-crop by default.
     */
    private var mCenterCrop = false
    private var mBinding: com.weltario.sxchatapp.databinding.ItemContactViewCommonBinding? = null
    private var mAvatarUrl: String = ""
    private var isGroup = false

    init {
        mBinding = ItemContactViewCommonBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // This must follow inflation, because setAttrsOnLayout reads both the binding and the
        // fields filled in here.
        initAttrs(context, attrs, defStyleAttr)

        setAttrsOnLayout()

        invalidate()
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ContactItemView, defStyleAttr, 0
        )

        typedArray?.let {
            typedArray.getString(R.styleable.ContactItemView_ct_content)?.apply {
                mContactName = this
            }
            mBgColor = it.getColor(
                R.styleable.ContactItemView_ct_bg_color,
                Color.WHITE
            )
            mContactNameColor = it.getColor(
                R.styleable.ContactItemView_ct_content_color,
                Color.BLACK
            )
            mCornerType =
                it.getInt(R.styleable.ContactItemView_ct_corner_type, CornerType.ALL.type)
            mShowLine =
                it.getBoolean(R.styleable.ContactItemView_ct_show_line, false)
            mShowCB =
                it.getBoolean(R.styleable.ContactItemView_ct_show_cb, false)
            mCornerSize =
                it.getDimension(R.styleable.ContactItemView_ct_corner, 8f)
            // Without ct_left_icon_src, the avatar falls back to a color resource, which
            // setImageResource shows as a plain fill.
            mContactSrc =
                it.getResourceId(R.styleable.ContactItemView_ct_left_icon_src, R.color.color_999999)
            mCenterCrop = it.getBoolean(R.styleable.ContactItemView_ct_icon_center_crop, true)
            // recycle hands the TypedArray back, so it must not be read after this line.
            it.recycle()
        }

    }

    /**
     * 将属性应用到布局
     */
    private fun setAttrsOnLayout() {
        mBinding?.apply {

            viewLine.visibility = if (mShowLine) VISIBLE else GONE

            cbCheck.visibility = if (mShowCB) VISIBLE else GONE

            drawBackGroundCorner(this!!.root, mCornerSize, mCornerType)

            tvContactName.text = mContactName
            tvContactName.setTextColor(mContactNameColor)

            ivContactAvatar.setImageResource(mContactSrc)
            if (mAvatarUrl.isNotEmpty()) {
                // 头像路径：前缀/用户ID对10000取模/用户ID.jpg
                var head = SPUtils.getInstance().getString("avatarThumbHead")
                if (isGroup) {
                    head = SPUtils.getInstance().getString("avatarGroupThumbHead")
                }
                val path = "$head${File.separator}${mAvatarUrl.toInt() % 10000}${File.separator}${mAvatarUrl}.jpg"
                LogUtils.d("avatar==>$path")
                ImageUtils.loadAvatar(context, mAvatarUrl, path, ivContactAvatar)
            }

            ivContactAvatar.scaleType = if (mCenterCrop) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.CENTER_INSIDE
            }

        }
    }

    /**
     * 设置背景
     */
    private fun drawBackGroundCorner(root: RelativeLayout, mCornerSize: Float, mCornerType: Int) {

        // 圆角弧度
        val corner = AutoSizeUtils.dp2px(context, mCornerSize).toFloat()

        // 四角圆角
        var allCorner = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)

        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. ONLY_TOP
        // therefore fills the first four values and ONLY_BOTTOM the last four, while an unmatched
        // type keeps all eight.
        if (mCornerType == CornerType.NONE.type) {
            allCorner = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        } else if (mCornerType == CornerType.ONLY_TOP.type) {
            allCorner = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)
        } else if (mCornerType == CornerType.ONLY_BOTTOM.type) {
            allCorner = floatArrayOf(0f, 0f, 0f, 0f, corner, corner, corner, corner)
        }

        // 自定义背景样式
        val shapeDrawable = ShapeDrawable(
            RoundRectShape(
                allCorner, RectF(0f, 0f, 0f, 0f), floatArrayOf(
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                )
            )
        )
        // Only the fill color comes from ct_bg_color; the corner shape comes from the radii above.
        shapeDrawable.paint.apply {
            color = mBgColor
        }
        root.background = shapeDrawable

    }

    /**
     * 设置联系人名称
     */
    fun setContactName(name: String) {
        mContactName = name
        mBinding?.tvContactName?.apply {
            text = name
        }
    }

    /**
     * 设置分割线
     */
    fun setLineShow(mShowLine: Boolean) {
        this.mShowLine = mShowLine
        mBinding?.viewLine?.apply {
            // The qualified this is needed because inside apply the bare name would resolve to the
            // parameter, which shadows the field; both hold the same value here.
            visibility = if (this@ContactItemView.mShowLine) VISIBLE else GONE
        }
    }

    /**
     * 设置check按钮
     */
    fun setCheckButtonShow(isShow: Boolean) {
        mShowCB = isShow
        mBinding?.cbCheck?.apply {
            visibility = if (isShow) VISIBLE else GONE
        }
    }

    /**
     * 设置是否选中
     */
    fun setSelectContact(isSelect: Boolean) {
        mBinding?.cbCheck?.apply {
            // This only changes the checkbox state and leaves visibility to setCheckButtonShow, so
            // a hidden box can still be checked.
            isChecked = isSelect
        }
    }

    /**
     * 获取是否选中
     */
    fun isBySelected(): Boolean {
        // Reports the checkbox state as the user left it, and returns false when the binding is
        // absent.
        var isSelected = false
        mBinding?.cbCheck?.let {
            if (it.isChecked) {
                isSelected = true
            }
        }
        return isSelected
    }

    /**
     * 设置联系人头像
     */
    fun setContactAvatar(url: String, isGroup: Boolean = false) {
        // url must be the numeric user ID as text, because toInt() throws NumberFormatException on
        // anything else.
        mAvatarUrl = url
        this.isGroup = isGroup
        mBinding?.ivContactAvatar?.let { avatarView ->
            // 头像路径：前缀/用户ID对10000取模/用户ID.jpg
            var head = SPUtils.getInstance().getString("avatarThumbHead")
            if (isGroup) {
                // Groups take their prefix from a separate preference key.
                head = SPUtils.getInstance().getString("avatarGroupThumbHead")
            }
            // Example: url "123456" gives 123456 % 10000 = 3456, so the path is
            // head/3456/123456.jpg, which spreads thumbnails over at most 10000 folders.
            val path = "$head${File.separator}${mAvatarUrl.toInt() % 10000}${File.separator}${mAvatarUrl}.jpg"
            LogUtils.d("avatar==>$path")
            ImageUtils.loadAvatar(context, mAvatarUrl, path, avatarView)
        }
    }

    /**
     * 设置群头像
     */
    fun setGroupAvatar(friend: Friend) {
        // This marks the row as a group but leaves mAvatarUrl unchanged; ImageUtils chooses the
        // image from the Friend record.
        isGroup = true
        mBinding?.apply {
            ImageUtils.loadGroupAvatar(context, friend, ivContactAvatar)
        }
    }

    /**
     * 设置消息数量，为0时隐藏
     */
    fun setMsgCount(num: Int) {
        mBinding?.apply {
            tvCount.apply {
                this.text = num.toString()
                // Zero hides the badge; any other value, negative ones included, is shown as its
                // number.
                this.visibility = if (num == 0) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        }
    }

}
