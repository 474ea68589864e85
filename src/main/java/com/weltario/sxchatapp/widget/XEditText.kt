/*
 * Adds an end drawable to an edit text, either a password show/hide toggle or a clear button, plus
 * optional grouping of the text and an emoji filter. The watcher and onFocusChanged refresh the
 * drawable through updateEndDrawable, and onTouchEvent finds taps on it by their x position. With
 * a pattern, beforeTextChanged notes a deleted separator and afterTextChanged rebuilds the text
 * through reformat and format.
 */
package com.weltario.sxchatapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weltario.sxchatapp.R
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Edit text with, per its styleable: a clear button at the end while it has focus and text
 * (x_clearDrawable, x_disableClear); for password input a button that shows or hides the password
 * (x_showPwdDrawable while shown, x_hidePwdDrawable while hidden, x_togglePwdDrawableEnable);
 * x_pattern ("3,4,4") splitting the text into groups joined by x_separator (a space by default),
 * at most as many characters as the groups hold; x_disableEmoji dropping emoji input.
 */
class XEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable: Drawable?
    private val showPwdDrawable: Drawable?
    private val hidePwdDrawable: Drawable?
    private val disableClear: Boolean
    private val togglePwdEnabled: Boolean
    private val interactionPadding: Int
    private val pattern: IntArray
    private val separator: String
    private var passwordShown = false
    /**
     * True while reformat replaces the text, so the watcher calls that this triggers neither
     * reformat again nor mark a separator deletion.
     */
    private var formatting = false
    private var separatorDeleted = false
    private var endDrawable: Drawable? = null

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // A deletion that removes exactly one separator, as a backspace right after it does,
            // is remembered so reformat can also delete the character before it.
            separatorDeleted = !formatting && pattern.isNotEmpty() && after == 0 && count == separator.length &&
                    s.subSequence(start, start + count).toString() == separator
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (!formatting && pattern.isNotEmpty()) reformat(s)
            updateEndDrawable()
        }
    }

    private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        // Keeps code points that are neither OTHER_SYMBOL nor supplementary, which removes most
        // emoji together with any other character of those two kinds.
        source.subSequence(start, end).codePoints().forEach {
            if (Character.getType(it) != Character.OTHER_SYMBOL.toInt() && !Character.isSupplementaryCodePoint(it)) kept.appendCodePoint(it)
        }
        if (kept.length == end - start) null else kept
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.XEditText, defStyleAttr, 0)
        // A drawable from the styleable wins over the built-in icon; hasValue tells a missing tint
        // apart from a tint whose value is 0.
        clearDrawable = tinted(ta.getDrawable(R.styleable.XEditText_x_clearDrawable) ?: ContextCompat.getDrawable(context, R.drawable.ic_edit_clear),
            ta.takeIf { it.hasValue(R.styleable.XEditText_x_clearDrawableTint) }?.getColor(R.styleable.XEditText_x_clearDrawableTint, 0))
        val pwdTint = ta.takeIf { it.hasValue(R.styleable.XEditText_x_togglePwdDrawableTint) }?.getColor(R.styleable.XEditText_x_togglePwdDrawableTint, 0)
        showPwdDrawable = tinted(ta.getDrawable(R.styleable.XEditText_x_showPwdDrawable) ?: ContextCompat.getDrawable(context, R.drawable.ic_edit_pwd_see), pwdTint)
        hidePwdDrawable = tinted(ta.getDrawable(R.styleable.XEditText_x_hidePwdDrawable) ?: ContextCompat.getDrawable(context, R.drawable.ic_edit_pwd_see_no), pwdTint)
        disableClear = ta.getBoolean(R.styleable.XEditText_x_disableClear, false)
        togglePwdEnabled = ta.getBoolean(R.styleable.XEditText_x_togglePwdDrawableEnable, true)
        interactionPadding = ta.getDimensionPixelSize(R.styleable.XEditText_x_interactionPadding, AutoSizeUtils.dp2px(context, 4f))
        // Entries that are not positive integers are dropped, so "3,x,4" gives [3, 4], and a
        // missing attribute gives an empty pattern, which turns grouping off.
        pattern = ta.getString(R.styleable.XEditText_x_pattern)?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            ?.filter { it > 0 }?.toIntArray() ?: IntArray(0)
        separator = ta.getString(R.styleable.XEditText_x_separator)?.takeIf { it.isNotEmpty() } ?: " "
        // Adds to the existing filters instead of replacing them, so a maxLength set in XML stays
        // in force.
        if (ta.getBoolean(R.styleable.XEditText_x_disableEmoji, false)) filters += emojiFilter
        ta.recycle()
        addTextChangedListener(watcher)
        updateEndDrawable()
    }

    private fun tinted(drawable: Drawable?, tint: Int?): Drawable? = drawable?.let {
        val d = if (tint != null) DrawableCompat.wrap(it.mutate()).also { w -> DrawableCompat.setTint(w, tint) } else it
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set here;
        // a drawable with no intrinsic size (-1) gets 0.
        d.setBounds(0, 0, d.intrinsicWidth.coerceAtLeast(0), d.intrinsicHeight.coerceAtLeast(0))
        d
    }

    private fun isPasswordInput(): Boolean = when (inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD -> true
        else -> false
    }

    private fun updateEndDrawable() {
        val wanted = when {
            // While the toggle is enabled, a password field shows the toggle and never the clear
            // button.
            togglePwdEnabled && isPasswordInput() -> if (passwordShown) showPwdDrawable else hidePwdDrawable
            !disableClear && hasFocus() && !text.isNullOrEmpty() -> clearDrawable
            else -> null
        }
        // The same instance means there is nothing to change, so most keystrokes do not reset the
        // compound drawables.
        if (wanted === endDrawable) return
        endDrawable = wanted
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], wanted, d[3])
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateEndDrawable()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val d = endDrawable
        // Every touch over the end drawable is consumed, so the field does not handle it as a tap
        // in the text; the action runs only on ACTION_UP.
        if (d != null && isOnEndDrawable(event.x, d)) {
            if (event.action == MotionEvent.ACTION_UP) {
                if (d === clearDrawable) {
                    setText("")
                } else {
                    passwordShown = !passwordShown
                    transformationMethod = if (passwordShown) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                    setSelection(text?.length ?: 0)
                    updateEndDrawable()
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun isOnEndDrawable(x: Float, d: Drawable): Boolean {
        val reach = d.bounds.width() + compoundDrawablePadding + interactionPadding
        // The hit area reaches in from the padding edge at the end, on the left in RTL; e.g. width
        // 1080, paddingRight 30 and a reach of 60 (48 px drawable, 8 padding, 4 extra) accept x
        // from 990.
        return if (layoutDirection == LAYOUT_DIRECTION_RTL) x <= paddingLeft + reach
        else x >= width - paddingRight - reach
    }

    /** Puts the separator after each group of the pattern, e.g. "13812345678" to "138 1234 5678". */
    private fun format(raw: String): String {
        val sb = StringBuilder()
        var group = 0
        var inGroup = 0
        for (c in raw) {
            // A separator is inserted only when another character follows a full group, so the
            // text never ends with one; e.g. "1381" becomes "138 1".
            if (group < pattern.size && inGroup == pattern[group]) {
                sb.append(separator)
                group++
                inGroup = 0
            }
            sb.append(c)
            inGroup++
        }
        return sb.toString()
    }

    private fun reformat(s: Editable) {
        val text = s.toString()
        val cursor = selectionEnd.coerceIn(0, text.length)
        // Counts the characters before the cursor that are not separators, so the cursor can
        // return to the same character after regrouping.
        var rawCursor = text.substring(0, cursor).replace(separator, "").length
        var raw = text.replace(separator, "")
        // Deleting a separator deletes the character before it, else the separator would come back.
        if (separatorDeleted && rawCursor > 0) {
            // With pattern 3,4,4, backspacing the space in "138 1234" leaves "1381234" and
            // rawCursor 3; the 8 goes, raw becomes "131234" and the text "131 234", with the
            // cursor after "13".
            raw = raw.removeRange(rawCursor - 1, rawCursor)
            rawCursor--
        }
        separatorDeleted = false
        raw = raw.take(pattern.sum())
        rawCursor = rawCursor.coerceAtMost(raw.length)
        val formatted = format(raw)
        if (formatted == text) return
        // The cursor goes after the formatted form of the characters before it; e.g. rawCursor 4
        // in "13812345678" gives the length of "138 1", which is 5.
        val newCursor = if (rawCursor == 0) 0 else format(raw.substring(0, rawCursor)).length
        formatting = true
        s.replace(0, s.length, formatted)
        formatting = false
        setSelection(newCursor.coerceAtMost(formatted.length))
    }
}
