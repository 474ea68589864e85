/*
 * Formats, checks and styles strings and numbers. StringUtil holds duration and date formatting,
 * phone masking and a single-character range check, which hasCharCn and allCharCn run per
 * character. Double.subZeroAndDot and subZeroAndDot1 go through BigDecimal and then
 * String.subZeroAndDot to drop trailing zeros and a trailing dot. The vararg modifyColor and
 * modifySize builders join text pieces and hand each piece's range to the matching per-range span
 * setter. numberInputFilter builds an InputFilter that relies on isOnlyPointNumber and
 * subZeroAndDot. Nothing here keeps shared state.
 */
package com.weltario.sxchatapp.utils

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.PhoneUtils
import com.weltario.sxchatapp.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.min

object StringUtil {
    /**
     * 格式化日期
     *
     * @param min
     * 分钟
     * @return xx天xx小时xx分钟
     */
    fun formatDate(min: Int): String {
        val buffer = StringBuffer()
        var minute = min
        // For example, 1500 minutes gives d = 1 and leaves 60, so h = 1 and m = 0, giving
        // "1天1小时0分钟". Minutes are always appended, so 0 gives "0分钟".
        val d = minute / 60 / 24
        if (d > 0) {
            buffer.append(d).append("天")
            minute = minute - d * 24 * 60
        }
        val h = minute / 60
        val m = minute % 60
        if (h > 0) {
            buffer.append(h).append("小时")
        }
        buffer.append(m).append("分钟")
        return buffer.toString()
    }

    fun checkCharCN(c: Char): Boolean {
        // True only for one character from 一 to 龥 inclusive. The pattern is compiled again on
        // every call.
        return Pattern.compile("[一-龥]").matcher(c.toString()).matches()
    }

    fun formatTime(timeStamp: Long, format: String?): String {
        val date = Date(timeStamp)
        // Uses the default locale and time zone, with SimpleDateFormat pattern letters.
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    fun couponDate(time: Long): String {
        return formatTime(time, "yyyy/MM/dd HH:mm")
    }

    fun showPhoneNumber(phone: String): String {
        return try {
            // Masks each run of 3+4+4 digits, so "13812345678" becomes "138****5678". Shorter
            // numbers pass unchanged.
            phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        } catch (e: Exception) {
            phone
        }
    }
}

fun Float?.subZeroAndDot() = this?.toDouble()?.subZeroAndDot() ?: ""
/**
 * Rounds half up to two places and always keeps both of them, so 3.0 gives "3.00". Null gives an
 * empty string.
 */
fun Double?.roundDci2() = this?.let { BigDecimal(it).setScale(2, RoundingMode.HALF_UP).toPlainString() } ?: ""

@JvmName("roundDci2Of")
fun roundDci2(value: Double?): String = value.roundDci2()
/**
 * toString gives the shortest decimal form, and toPlainString avoids exponent notation: 100.0
 * gives "100" and 2.50 gives "2.5".
 */
fun Double?.subZeroAndDot() = this?.let { BigDecimal(it.toString()).stripTrailingZeros().toPlainString().subZeroAndDot() } ?: ""
/**
 * Divides first, by 100 by default, so 1250.0 gives "12.5". A divisor of 0, or one whose quotient
 * has no finite decimal form (such as 3 for 1.0), throws ArithmeticException.
 */
fun Double?.subZeroAndDot1(divide: Int = 100) = this?.let { BigDecimal.valueOf(it).divide(divide.toBigDecimal()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().subZeroAndDot() } ?: ""

fun String.subZeroAndDot() =
    if (indexOf(".") > 0) {
        replace("0+?$".toRegex(), "")
            .replace("[.]$".toRegex(), "")
    } else this

fun String.isHttpStart(): Boolean {
    return if (!TextUtils.isEmpty(this)) {
        startsWith("http://") || startsWith("https://")
    } else false
}

fun String?.replaceHeadFootBlank(): String {
    // The regex removes leading and trailing whitespace, so "  a b  " gives "a b".
    return if (this.isNullOrEmpty()) ""
    else Pattern.compile("^\\s*|\\s*$").matcher(this).replaceAll("")
}

fun String?.callPhoneDial() {
    if (this.isNullOrEmpty()) return
    PhoneUtils.dial(this)
}
/**
 * runCatching returns any exception from the dial in the Result instead of throwing it.
 */
fun String.callPhone() = runCatching {
    PhoneUtils.dial(this)
}

fun String.isMobileNO(): Boolean {
    return if (!TextUtils.isEmpty(this)) {
        // Needs only a non-empty string of at least three characters; the content is not checked,
        // so "abc" passes.
        length >= 3
    } else false
}

@JvmName("isMobileNOOf")
fun isMobileNO(mobile: String): Boolean = mobile.isMobileNO()

fun String?.isMobileNum(): Boolean {
    if (this.isNullOrBlank()) return false
    // Any non-blank string of 11 characters counts, whether or not they are digits.
    return length == 11
}

fun String?.showMobileNO(): String {
    // Null gives an empty string, and an exception from the replace returns the input unchanged.
    return this?.runCatching { this.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2") }?.getOrDefault(this) ?: ""
}

fun String.isPasswordRight(): Boolean {
    val compile =
        "^(?![a-z]+\$)(?![A-Z]+\$)(?![0-9]+\$)(?![0-9a-z]+\$)(?![0-9A-Z]+\$)(?![a-zA-Z]+\$)[A-Za-z0-9]{8,20}\$"
    // Requires 8 to 20 ASCII letters and digits, including at least one lowercase letter, one
    // uppercase letter and one digit, because the lookaheads reject any string that lacks one of
    // them. So "Abcdefg1" passes and "abcdefg1" fails.
    return Pattern.compile(compile).matcher(this).matches()
}

fun String?.showIfNotEmpty(): Int {
    return if (this.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun String.passwordLengthRight(): Boolean {
    return length in 1..20
}

fun String.isNumeric(): Boolean {
    // The star also matches the empty string, so "" counts as numeric; signs and dots do not.
    val pattern = Pattern.compile("[0-9]*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String?.isNullOrBlank(nullStr: String, preStr: String = "", endStr: String = ""): String {
    // Calls the standard no-argument isNullOrBlank, not itself. For example,
    // "5".isNullOrBlank("-", "x", "y") gives "x5y", while null or "  " gives "-".
    return if (this.isNullOrBlank()) nullStr else "$preStr${this}$endStr"
}

fun String?.isNullOrEmpty(nullStr: String, preStr: String = "", endStr: String = ""): String {
    // Unlike the blank version, "  " is kept and wrapped with the prefix and suffix.
    return if (this.isNullOrEmpty()) nullStr else "$preStr${this}$endStr"
}

fun String.hasCharCn(): Boolean {
    // An empty string gives false here but true in allCharCn.
    this.forEachIndexed { index, char ->
        if (StringUtil.checkCharCN(char)) return true
    }
    return false
}

fun String.allCharCn(): Boolean {
    this.forEachIndexed { index, char ->
        if (!StringUtil.checkCharCN(char)) return false
    }
    return true
}

fun String.take(startIndex: Int, endIndex: Int): String {
    // A start equal to the length gives "", and the end is clamped, so "hello".take(3, 10) gives
    // "lo". A negative start, or an end below the start, throws.
    return if (startIndex > length) ""
    else substring(startIndex, min(endIndex, length))
}

fun SpannableStringBuilder.modifyColor(context: Context, colorRes: Int, startIndex: Int, endIndex: Int, colorAlpha: Float = 1f) {
    // A failure, such as an index out of range, is printed and the text is left without the span.
    runCatching {
        val ofInt = ForegroundColorSpan(context.colorValue(colorRes, colorAlpha))
        setSpan(ofInt, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.onFailure { it.printStackTrace() }
}

fun Context.modifyColor(vararg contentPair: Pair<String, Int>): SpannableStringBuilder {
    // Joins the pieces and colours each over its own range, so ("ab", c1), ("cde", c2) gives spans
    // [0,2) and [2,5).
    val builder = SpannableStringBuilder(contentPair.joinToString("") { it.first })
    var startIndex = 0
    contentPair.forEach {
        val endIndex = startIndex + it.first.length
        builder.modifyColor(this, it.second, startIndex, endIndex)
        startIndex = endIndex
    }
    return builder
}

fun modifySize(vararg contentPair: Pair<String, Int>): SpannableStringBuilder {
    val builder = SpannableStringBuilder(contentPair.joinToString("") { it.first })
    var startIndex = 0
    contentPair.forEach {
        val endIndex = startIndex + it.first.length
        builder.modifySize(it.second, startIndex, endIndex)
        startIndex = endIndex
    }
    return builder
}

fun SpannableStringBuilder.modifySize(size: Int, startIndex: Int, endIndex: Int) {
    runCatching {
        // The true argument makes the size density-independent pixels.
        val ofInt = AbsoluteSizeSpan(size, true)
        setSpan(ofInt, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.onFailure { it.printStackTrace() }
}

fun <T> Iterable<T>.joinToStringNotBlank(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    val list = mutableListOf<T>()
    forEach {
        // Drops nulls and items whose toString is blank before joining, so limit counts only the
        // items that are kept.
        if (it != null && it.toString().isNotBlank()) list.add(it)
    }
    return list.joinToString(separator, prefix, postfix, limit, truncated, transform)
}

private fun isOnlyPointNumber(number: String, decimal: Int): Boolean {
    // Counts the digits after the first dot, so "1.234" with decimal 2 gives false.
    if (!number.contains(".")) return true
    number.substringAfter(".").let {
        return it.length <= decimal
    }
}
fun String.parseColor(color: Int = R.color.transparent.toColorValue()):Int{
    return runCatching {
        // A string that cannot be parsed falls back to color instead of throwing.
        Color.parseColor(this)
    }.getOrDefault(color)
}

// Restricts input to a number between min and max with at most decimal fraction digits.
fun numberInputFilter(editText: EditText, max: Double?, min: Double? = 0.0, decimal: Int = max?.toString()?.substringAfter(".")?.length ?: 0): InputFilter {
    // The default decimal is the fraction length of max's toString: 99.99 gives 2, 100.0 gives 1
    // and null gives 0. Returning "" drops the typed text, and returning source keeps it.
    return InputFilter { source: CharSequence, _: Int, _: Int, dest: Spanned, dstart: Int, _: Int ->
        if (source.isEmpty()) ""
        else if (source.length > 1) {
            // Text of more than one character, such as a paste, is judged alone, without dest. A
            // value below min or above max replaces the whole text with that bound and moves the
            // caret to its end; text that is not a number is dropped.
            source.toString().toDoubleOrNull()?.let {
                if (min != null && it < min) {
                    min.toString().subZeroAndDot().let { number ->
                        editText.setText(number)
                        editText.setSelection(number.length)
                    }
                    ""
                } else if (max != null && it > max) {
                    max.toString().subZeroAndDot().let { number ->
                        editText.setText(number)
                        editText.setSelection(number.length)
                    }
                    ""
                } else source
            } ?: ""
        } else if (dstart == 0 && source.toString() == ".") "0."
        else if (source.toString() == ".") if (dest.contains(".")) ""
        else "$dest$source".let {
            // A lone dot is judged on dest followed by the dot, for example "12.", against the
            // fraction limit and the bounds.
            if (!isOnlyPointNumber(it, decimal) && it.isNotEmpty()) ""
            else it.toDoubleOrNull()?.let { number ->
                if (min != null && number < min) ""
                else if (max != null && number > max) ""
                else source
            } ?: ""
        }
        else "$dest$source".let {
            // Each candidate is dest with source appended, whatever dstart is. A value above max
            // is rejected at once, but a value below min is rejected only once the fraction has
            // decimal digits, since more typing may still raise it. With min 10, "1" is kept; with
            // min 1.5 and decimal 1, "1.2" is dropped.
            if (!isOnlyPointNumber(it, decimal) && it.isNotEmpty()) ""
            else it.toDoubleOrNull()?.let { number ->
                if (min != null && number < min && it.contains(".") && it.substringAfter(".").length >= decimal) ""
                else if (max != null && number > max) ""
                else source
            } ?: ""
        }
    }
}
