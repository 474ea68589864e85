package com.weltario.sxchatapp.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose web addresses are links: a tap on one opens it in the browser.
 */
class HttpTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows the text with every web address in it made a link; spans the text already holds
     * (such as emoji images) stay.
     */
    fun setUrlText(text: CharSequence?) {
        val spannable = SpannableString(text ?: "")
        val matcher = Patterns.WEB_URL.matcher(spannable)
        var found = false
        while (matcher.find()) {
            found = true
            spannable.setSpan(UrlSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (found) movementMethod = LinkMovementMethod.getInstance()
        setText(spannable)
    }

    private class UrlSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val uri = Uri.parse(if (url.contains("://")) url else "http://$url")
            runCatching {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
