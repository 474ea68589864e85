package com.weltario.sxchatapp.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.weltario.sxchatapp.db.SmileyParser2

object HtmlUtils {
    /**
     * The display text of a message: with addEmoji every emoji code of SmileyParser2 becomes its
     * 20dp image, as the expression panel inserts it; the text itself stays unchanged.
     */
    @JvmStatic
    fun transform200SpanString(text: String?, addEmoji: Boolean): CharSequence? {
        text ?: return null
        val span = SpannableStringBuilder(text)
        if (!addEmoji) return span
        val ids = SmileyParser2.Smilies.getIds()
        val size = 20.dp
        SmileyParser2.Smilies.getTexts().forEachIndexed { index, code ->
            if (code.isEmpty() || index >= ids.size) return@forEachIndexed
            var start = text.indexOf(code)
            while (start >= 0) {
                ContextCompat.getDrawable(Utils.getApp(), ids[index])?.let { drawable ->
                    drawable.setBounds(0, 0, size, size)
                    span.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + code.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = text.indexOf(code, start + code.length)
            }
        }
        return span
    }
}
