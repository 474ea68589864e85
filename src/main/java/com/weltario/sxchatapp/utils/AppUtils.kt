/*
 * Small top-level helpers used across the app: screen, bar and keyboard sizes from the blankj
 * utilities, dp/sp conversion, ViewModel lookup, soft keyboard hiding, permission requests and a
 * fixed channel code. Values are read fresh on each call, not cached. Several members carry
 * @JvmName so that Java sees distinct static names where a Kotlin property getter or extension
 * would compile to the same signature as a plain function.
 */
package com.weltario.sxchatapp.utils

import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import org.json.JSONObject

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(): Int {
    return ScreenUtils.getScreenWidth()
}

/**
 * 获取屏幕高度
 */
fun getScreenHeight(): Int {
    return ScreenUtils.getScreenHeight()
}

/**
 * Read from the "keyboard_height" preference on each access, so a height saved while the app runs
 * is seen at once.
 */
@get:JvmName("keyboardHeightValue")
val keyboardHeight get() = SPUtils.getInstance().getInt("keyboard_height",0)
/**
 * 获取键盘高度
 */
fun getKeyboardHeight(): Int {
    return keyboardHeight
}

/**
 * 获取屏幕内容高度
 */
fun getScreenContentHeight(): Int {
    // Subtracts both bars from the full height. For example, a 2400 px screen with an 80 px status
    // bar and a hidden nav bar gives 2400 - 80 - 0 = 2320.
    return getScreenHeight()-getStatusBarHeight()-getNavBarHeight()
}

/**
 * 获取颜色值
 */
fun getAppColor(context: Context,colorRes:Int):Int{
    return ActivityCompat.getColor(context,colorRes)
}

/**
 * The extension compiles to a static getAppColor(Context, int), the same JVM signature as the
 * function above, so it needs another name.
 */
@JvmName("getAppColorOf")
fun Context.getAppColor(@ColorRes colorRes: Int): Int = getAppColor(this, colorRes)

fun getStatusBarHeight(): Int = StatusUtils.getStatusBarHeight()

/**
 * The nav bar counts as 0 only when a top activity exists and reports it hidden.
 */
fun getNavBarHeight(): Int = BarUtils.getNavBarHeight().let { height ->
    if (ActivityUtils.getTopActivity()?.let { BarUtils.isNavBarVisible(it) } == false) 0 else height
}

/**
 * A getter for statusBarHeight would compile to getStatusBarHeight() and clash with the function;
 * the same holds for the two properties below and for jolnChannelCode.
 */
@get:JvmName("statusBarHeightValue")
val statusBarHeight: Int get() = getStatusBarHeight()

@get:JvmName("navBarHeightValue")
val navBarHeight: Int get() = getNavBarHeight()

@get:JvmName("screenHeightValue")
val screenHeight: Int get() = getScreenHeight()

/**
 * Returns false only for the five listed codes; since getJolnChannelCode returns a fixed name that
 * matches none of them, this returns true.
 */
fun isMiMessange(): Boolean {
    return when (getJolnChannelCode()) {
        "8", "5", "1", "3", "6" -> {
            false
        }
        else -> true
    }
}

/**
 * ViewModelProvider returns the instance already held in this owner's store, or creates one, so
 * repeat calls on one owner share it.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.createVm(): T {
    return ViewModelProvider(this).get(T::class.java)
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.createAndroidVm(application: Application): T {
    return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(T::class.java)
}

/**
 * Yields null when this Context is not itself a ViewModelStoreOwner, such as an application
 * context or a wrapper around an activity, because it is not unwrapped.
 */
inline fun <reified T : ViewModel> Context.createVm1(): T? {
    val owner = this
    var store: T? = null
    if (owner is ViewModelStoreOwner) {
        store = ViewModelProvider(owner).get(T::class.java)
    }
    return store
}
/**
 * Uses the view's own context, so the same null case applies.
 */
inline fun <reified T : ViewModel> View.createVm(): T? {
    val owner = context
    var store: T? = null
    if (owner is ViewModelStoreOwner) {
        store = ViewModelProvider(owner).get(T::class.java)
    }
    return store
}

val Int.dp: Int
    get() = SizeUtils.dp2px(this.toFloat())

val Int.px2dp: Int
    get() = SizeUtils.px2dp(toFloat())

/**
 * Converts to whole pixels first, so the Float never has a fractional part.
 */
val Int.dpf: Float
    get() = SizeUtils.dp2px(toFloat()).toFloat()

val Int.sp: Int
    get() = SizeUtils.sp2px(this.toFloat())

val Float.dp: Int
    get() = SizeUtils.dp2px(this)

fun Int.dp2px(): Int {
    return SizeUtils.dp2px(toFloat())
}
/**
 * Badge text: 1 to 99 as is, 100 or more as "99+", zero and negatives as "0". For example, 150
 * gives "99+" and -3 gives "0".
 */
fun Int.convertNumPlus(): String {
    return when (this) {
        in 1..99 -> {
            this.toString()
        }
        in 100..Int.MAX_VALUE -> {
            "99+"
        }
        else -> {
            "0"
        }
    }
}

fun Float.dp2px(): Int {
    return SizeUtils.dp2px(this)
}

/**
 * peekDecorView does not create the decor, so it can be null early on; the overload below then
 * does nothing.
 */
fun FragmentActivity.closeInput(){
    closeInput(window.peekDecorView())
}
fun Context?.closeInput() {
    if(this == null){
        return
    }
    if(this !is FragmentActivity){
        return
    }
    // After the smart cast, the more specific FragmentActivity extension is chosen, so this does
    // not call itself.
    this.closeInput()
}

/**
 * Named apart because it would compile to the same static closeInput(Context) as the nullable
 * extension.
 */
@JvmName("closeInputOf")
fun closeInput(context: Context?) = context.closeInput()
fun FragmentActivity.showInput(view: EditText) {
    KeyboardUtils.showSoftInput(view)
}

fun FragmentActivity.closeInput(view: View?) {
    if( view ==  null){
        return
    }
    // Any failure is printed and swallowed, leaving the keyboard as it was.
    try {
        val inputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * allAccept runs only when every permission is granted; a partial or full denial does nothing
 * further.
 */
fun Fragment.requestPermission(permissionList:List<String>,allAccept:()->Unit){
    PermissionX.init(this)
            .permissions(permissionList)
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        allAccept()
                    }
                }
            })
}

fun getJolnChannel(context: Context):String{
    return "2"
}

fun getJolnChannelCode():String {
    return "yingyongbao"
}

@get:JvmName("jolnChannelCodeValue")
val jolnChannelCode: String get() = getJolnChannelCode()

object AppUtils {
    fun getChannelCode(): String = getJolnChannelCode()

    /**
     * The objectId of a type 916 room join request, read back by the invite confirmation page:
     * comma-separated ids and names in the same order, the room, whether it is an invite ("0": a
     * request) and the reason.
     */
    fun initJsonContent(userIds: String, userNames: String, roomJid: String, isInvite: String, reason: String): String =
        JSONObject().apply {
            put("userIds", userIds)
            put("userNames", userNames)
            put("roomJid", roomJid)
            put("isInvite", isInvite)
            put("reason", reason)
        }.toString()
}
