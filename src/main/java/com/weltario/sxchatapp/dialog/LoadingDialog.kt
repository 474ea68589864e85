/*
 * Wraps a platform Dialog around a custom loading layout whose animation starts on show and stops
 * on hide. The views and the Dialog are built lazily from one inflated content view, so nothing is
 * created until first needed. Exceptions from show and hide are printed rather than thrown, and
 * setText swallows its failures.
 */
package com.weltario.sxchatapp.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.widget.LoadingView

class LoadingDialog(context: Context, msg: String?, val cancelAble: Boolean = true) {

    private val contentView : View =
        LayoutInflater.from(context).inflate(R.layout.utils_loading_dialog_view,null)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must be read from a single
     * thread, as view access requires anyway.
     */
    private val loadingView: LoadingView
            by lazy(LazyThreadSafetyMode.NONE){
                contentView.findViewById<LoadingView>(R.id.lv_circularring)
            }

    private val loadingText : TextView by lazy(LazyThreadSafetyMode.NONE) {
        contentView.findViewById<TextView>(R.id.loading_text)
    }

    /**
     * Building the dialog applies the constructor message, and cancelAble governs both back-press
     * and outside-touch cancelling.
     */
    private val dialog : Dialog by lazy(LazyThreadSafetyMode.NONE){
        val layout = contentView.findViewById<LinearLayout>(R.id.dialog_view)
        loadingText.text = msg
        Dialog(context, R.style.utils_public_loading_dialog).apply {
            setContentView(
                layout, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            setCancelable(cancelAble)
            setCanceledOnTouchOutside(cancelAble)
        }
    }

    fun setText(msg : String?): LoadingDialog{
        // A null message leaves the text unchanged. Returning this allows chaining such as
        // setText(msg).show().
        msg ?: return this
        runCatching{
            loadingText.text = msg
        }
        return this
    }

    fun show(){
        try {
            dialog.show()
            loadingView.startAnim()
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    fun hide(){
        try {
            loadingView.stopAnim()
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
