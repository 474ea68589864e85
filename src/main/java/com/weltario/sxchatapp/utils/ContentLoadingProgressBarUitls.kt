/*
 * Tints the spinning drawable of a ContentLoadingProgressBar with a color resource; setC1 applies
 * one fixed app color through the same path.
 */
package com.weltario.sxchatapp.utils

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.widget.ContentLoadingProgressBar
import com.weltario.sxchatapp.R

/**
 * ContentLoadingProgressBar的工具类
 */
fun ContentLoadingProgressBar.setC1(ctx: Context){
    setBarColor(ctx,R.color.ff0157e0)
}


/**
 * Q and later take a BlendModeColorFilter, while older versions use the PorterDuff call; SRC_ATOP
 * keeps the drawable's shape and replaces its color. Errors are printed, and the bar keeps its old
 * tint.
 */
fun ContentLoadingProgressBar.setBarColor(ctx:Context,@ColorRes colorRes:Int){
    try {
        val i = ctx.colorValue(colorRes)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            indeterminateDrawable.colorFilter = BlendModeColorFilter(i, BlendMode.SRC_ATOP)
        }else{
            indeterminateDrawable.setColorFilter(i, PorterDuff.Mode.SRC_ATOP)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }


}

@JvmName("setBarColorOf")
fun setBarColor(bar: ContentLoadingProgressBar, ctx: Context, @ColorRes colorRes: Int) = bar.setBarColor(ctx, colorRes)
