/*
 * A FrameLayout subclass that offers the three standard view constructors and adds no behaviour of
 * its own.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AppBannerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr)
