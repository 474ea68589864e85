/*
 * Collects Kotlin extension helpers that resolve colors, strings and drawables from resource ids,
 * cast a Context to the Android host types it may implement, format durations, set up a
 * RecyclerView and defer view lookups. The resource helpers that take no Context read through
 * Utils.getApp(), so they rely on that application instance being available. The @JvmName
 * top-level twins expose the same calls to Java. The casting helpers return null rather than
 * throwing when the receiver is not the requested type.
 */
package com.weltario.sxchatapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import java.util.Formatter
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.math.min

/**
 * Scales the resolved color's alpha by percent and caps it at 255. For an opaque color, 0.5 gives
 * alpha 127, and 2.0 gives 510, which is capped to 255. abs stops a negative percent from
 * producing a negative alpha. If anything throws, the raw colorRes argument is returned unchanged.
 */
fun Context.colorValue(@ColorRes colorRes: Int, percent: Float = 1f): Int {
    return try {
        val color = ContextCompat.getColor(this, colorRes)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        Color.argb(min(abs(Color.alpha(color).times(percent).toInt()), 255), red, green, blue)
    } catch (e: Throwable) {
        colorRes
    }
}

fun Fragment.colorValue(@ColorRes colorRes: Int, alpha: Float = 1f): Int = requireContext().colorValue(colorRes, alpha)

fun Context.lifeCycleScope() = lifeCycleOwner()?.lifecycleScope

fun Context.appAty() = this as? AppCompatActivity

fun Context.fragAty() = this as? FragmentActivity

fun Context.lifeCycle() = (this as? LifecycleOwner)?.lifecycle

fun Context.lifeCycleOwner() = if (this is Fragment && this !is DialogFragment) {
    viewLifecycleOwner
} else this as? LifecycleOwner

fun Context.viewModelOwner() = this as? ViewModelStoreOwner

fun Context.supportFragmentManager() = (this as? AppCompatActivity)?.supportFragmentManager

fun Context.getDrawable(@DrawableRes res: Int) = ContextCompat.getDrawable(this, res)

/**
 * Resolves against the application context from Utils.getApp(), not a caller's context.
 */
fun @receiver:ColorRes Int.toColorValue(): Int {
    return ContextCompat.getColor(Utils.getApp(), this)
}

fun @receiver:StringRes Int.toStringValue(): String {
    return Utils.getApp().resources.getString(this)
}

fun @receiver:StringRes Int.toStringValueFormat(vararg args: Any): String {
    return Utils.getApp().resources.getString(this).format(*args)
}

/**
 * The extension and this plain function would compile to the same static signature, so JvmName
 * gives the Java-facing copy a distinct name.
 */
@JvmName("toColorValueOf")
fun toColorValue(@ColorRes res: Int): Int = res.toColorValue()

@JvmName("toStringValueOf")
fun toStringValue(@StringRes res: Int): String = res.toStringValue()

@JvmName("toStringValueFormatOf")
fun toStringValueFormat(@StringRes res: Int, vararg args: Any): String = res.toStringValueFormat(*args)

fun Context.drawableValue(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

fun @receiver:DrawableRes Int.toDrawableValue(): Drawable? {
    return ContextCompat.getDrawable(Utils.getApp(), this)
}

fun @receiver:DrawableRes Int.toDrawable(ctx: Context): Drawable? {
    return ContextCompat.getDrawable(ctx, this)
}

/**
 * NONE mode skips synchronization, so the value should only be initialised and read from one
 * thread.
 */
fun <T> lazyNone(block: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, block)

/**
 * Splits milliseconds into hours, minutes and seconds, dropping leftover milliseconds. Hours
 * appear only when nonzero and are never wrapped at 24. For example, 3,725,000 ms is 3725 s,
 * giving "01:02:05", while 65,000 ms gives "01:05".
 */
fun stringForTime(timeMs: Long): String {
    val totalSeconds = timeMs / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    val stringBuilder = StringBuilder()
    // Formatting goes through the default locale, so digit characters follow it.
    val stringFormatter = Formatter(stringBuilder, Locale.getDefault())
    return if (hours > 0) {
        stringFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    } else {
        stringFormatter.format("%02d:%02d", minutes, seconds).toString()
    }
}

fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    // Declares that adapter content changes won't alter the RecyclerView's own size. The method
    // returns the same view so calls can be chained.
    this.setHasFixedSize(true)
    this.layoutManager = layoutManger
    this.adapter = bindAdapter
    return this
}

@JvmName("initOf")
fun init(recyclerView: RecyclerView, layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): RecyclerView =
    recyclerView.init(layoutManger, bindAdapter)

/**
 * Each lookup runs on first read and the result is cached for later reads.
 */
inline fun <reified V : View> View.findView(@IdRes idRes: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(idRes) }
inline fun <reified V : View> Activity.findView(@IdRes idRes: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(idRes) }
/**
 * requireView throws if this is first read before the fragment's view exists.
 */
inline fun <reified V : View> Fragment.findView(@IdRes idRes: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<V>(idRes) }
