package com.weltario.sxchatapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.weltario.sxchatapp.R

/**
 * Image button that shows its normal, pressed or disabled image (styleable CImageButton).
 * "Disabled" only switches the image (to the disabled one, else the pressed one): the button stays
 * clickable, so the input panel can close the panel that a disabled button stands for.
 */
class CImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var normalResId = 0
    private var pressedResId = 0
    private var disabledResId = 0
    private var off = false
    private var shownResId = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CImageButton, defStyleAttr, 0)
        normalResId = ta.getResourceId(R.styleable.CImageButton_cib_normal_image_res_id, 0)
        pressedResId = ta.getResourceId(R.styleable.CImageButton_cib_pressed_image_res_id, 0)
        disabledResId = ta.getResourceId(R.styleable.CImageButton_cib_disabled_image_res_id, 0)
        ta.recycle()
        isClickable = true
        updateImage()
    }

    fun setNormalImageResId(resId: Int) {
        normalResId = resId
        updateImage()
    }

    fun setPressedImageResId(resId: Int) {
        pressedResId = resId
        updateImage()
    }

    override fun setEnabled(enabled: Boolean) {
        off = !enabled
        updateImage()
    }

    override fun isEnabled(): Boolean = !off

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateImage()
    }

    private fun updateImage() {
        val resId = when {
            off -> disabledResId.takeIf { it != 0 } ?: pressedResId
            isPressed -> pressedResId
            else -> normalResId
        }.takeIf { it != 0 } ?: normalResId
        if (resId != 0 && resId != shownResId) {
            shownResId = resId
            setImageResource(resId)
        }
    }
}
