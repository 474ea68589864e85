/*
 * Compound list row for a member or contact: it inflates its child views, reads styled attributes
 * into fields and applies them once during construction, including a rounded background drawn as a
 * ShapeDrawable. After that, each public setter updates its field and child view directly, with
 * every view access going through the nullable binding. Avatar loading from an id happens only in
 * setContactAvatar, because the URL is still empty while construction runs.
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

import androidx.core.view.isVisible

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemMemberViewCommonBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.ImageUtils

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

class MemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Corner modes. The int in type is what the styled attribute stores and what
     * drawBackGroundCorner compares against.
     */
    enum class CornerType(val type: Int) {
        NONE(0),
        ONLY_TOP(1),
        ONLY_BOTTOM(2),
        ALL(3)
    }

    private var mBgColor = Color.WHITE
    private var mCornerType = CornerType.ALL.type
    private var mCornerSize = 8f
    private var mContactName = ""
    private var mRole = ""
    private var mContactNameColor = Color.BLACK
    private var mContactSrc = -1
    private var mAvatarUrl = ""
    private var isGroup = false
    private var mCenterCrop = false
    private var mShowLine = false
    private var mShowCB = false

    private var mBinding: ItemMemberViewCommonBinding? = null

    /**
     * The binding must be inflated before setAttrsOnLayout runs, since every view update there
     * goes through mBinding.
     */
    init {
        mBinding = ItemMemberViewCommonBinding.inflate(LayoutInflater.from(context), this, true)
        initAttrs(context, attrs, defStyleAttr)
        setAttrsOnLayout()
        invalidate()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Values are read by raw index into the ContactItemView styleable array, so each number
        // must match that attribute's position there. An unset attribute falls back to the default
        // given in its call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ContactItemView, defStyleAttr, 0)
        mContactName = a.getString(1) ?: mContactName
        mBgColor = a.getColor(0, Color.WHITE)
        mContactNameColor = a.getColor(2, Color.BLACK)
        mCornerType = a.getInt(4, CornerType.ALL.type)
        mShowLine = a.getBoolean(8, false)
        mShowCB = a.getBoolean(7, false)
        mCornerSize = a.getDimension(3, 8f)
        // With no image attribute, the default is a color resource, which setImageResource draws
        // as a flat color fill.
        mContactSrc = a.getResourceId(6, R.color.color_999999)
        // Defaults to center-crop when the attribute is absent, even though the field starts as
        // false.
        mCenterCrop = a.getBoolean(5, true)
        a.recycle()
    }

    private fun setAttrsOnLayout() {
        mBinding?.let {
            it.viewLine.setVisibility(if (mShowLine) VISIBLE else GONE)
            it.cbCheck.setVisibility(if (mShowCB) VISIBLE else GONE)
            drawBackGroundCorner(it.root, mCornerSize, mCornerType)
            it.tvContactName.text = mContactName
            it.tvContactName.setTextColor(mContactNameColor)
            it.ivContactAvatar.setImageResource(mContactSrc)
            // During construction mAvatarUrl is still empty, so this branch is skipped and the
            // resource image stays.
            if (mAvatarUrl.isNotEmpty()) {
                loadAvatarUrl(it.ivContactAvatar, mAvatarUrl, isGroup)
            }
            if (mCenterCrop) {
                it.ivContactAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                it.ivContactAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    // Builds the thumbnail path from the stored avatar head (group or user) and the id, then loads it
    private fun loadAvatarUrl(view: ImageView?, url: String, isGroup: Boolean) {
        if (view == null) return
        // Group avatars use a separate stored head. Both heads are read from SPUtils on every
        // call.
        var head: String = SPUtils.getInstance().getString("avatarThumbHead")
        if (isGroup) {
            head = SPUtils.getInstance().getString("avatarGroupThumbHead")
        }
        // The id is bucketed by its value modulo 10000. With a '/' separator, head "/t" and url
        // "123456" give "/t/3456/123456.jpg". A url that is not a decimal integer makes toInt
        // throw NumberFormatException.
        val path = head + File.separator + (url.toInt() % 10000) + File.separator + url + ".jpg"
        LogUtils.d("avatar==>$path")
        ImageUtils.loadAvatar(context, url, path, view)
    }

    private fun drawBackGroundCorner(root: RelativeLayout, mCornerSize: Float, mCornerType: Int) {
        val px = AutoSizeUtils.dp2px(context, mCornerSize).toFloat()
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // first four values shape the top corners. Any type outside the enum keeps all corners
        // rounded. For example, 8 dp at a density of 2 gives 16 px.
        var outRs = floatArrayOf(px, px, px, px, px, px, px, px)
        when (mCornerType) {
            CornerType.ONLY_TOP.type -> {
                outRs = floatArrayOf(px, px, px, px, 0f, 0f, 0f, 0f)
            }
            CornerType.ONLY_BOTTOM.type -> {
                outRs = floatArrayOf(0f, 0f, 0f, 0f, px, px, px, px)
            }
            CornerType.NONE.type -> {
                outRs = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        }
        val roundRectShape = RoundRectShape(outRs, RectF(0f, 0f, 0f, 0f), floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        val shapeDrawable = ShapeDrawable(roundRectShape)
        // The fill color comes from the mBgColor field, not from a parameter.
        shapeDrawable.paint.color = mBgColor
        root.background = shapeDrawable
    }

    fun setContactName(name: String) {
        mContactName = name
        mBinding?.tvContactName?.text = name
    }

    fun setRole(role: String) {
        mRole = role
        mBinding?.tvRole?.text = role
        // An empty role hides the role label.
        mBinding?.tvRole?.isVisible = mRole.isNotEmpty()
    }

    fun setLineShow(mShowLine: Boolean) {
        this.mShowLine = mShowLine
        mBinding?.viewLine?.isVisible = this.mShowLine
    }

    fun setCheckButtonShow(isShow: Boolean) {
        mShowCB = isShow
        mBinding?.cbCheck?.isVisible = isShow
    }

    fun setSelectContact(isSelect: Boolean) {
        // Only the checked state changes; visibility stays as set by setCheckButtonShow.
        mBinding?.cbCheck?.isChecked = isSelect
    }

    fun isBySelected(): Boolean {
        // Reports false when the binding is absent.
        return mBinding?.cbCheck?.isChecked ?: false
    }

    fun setContactAvatar(url: String, isGroup: Boolean = false) {
        mAvatarUrl = url
        this.isGroup = isGroup
        loadAvatarUrl(mBinding?.ivContactAvatar, mAvatarUrl, isGroup)
    }

    fun setGroupAvatar(friend: Friend) {
        // Marks the row as a group but leaves mAvatarUrl unchanged. The image comes from the
        // Friend record through ImageUtils instead of a built path.
        isGroup = true
        mBinding?.apply {
            this.ivContactAvatar?.let {
                ImageUtils.loadGroupAvatar(context, friend, it)
            }
        }
    }

    fun setMsgCount(num: Int) {
        mBinding?.tvCount?.apply {
            text = num.toString()
            // A count of zero hides the badge. Any other value, including a negative one, is shown
            // as its decimal text.
            isVisible = num != 0
        }
    }
}
