/*
 * Loading dialog fragment that shows a spinner with a tip text, and can swap the spinner for an
 * image and close itself after a delay. The tip is kept in a field and written to the view only in
 * onStart, because the views are looked up in onViewCreated and stay null before that.
 */
package com.weltario.sxchatapp.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseDialog
import com.weltario.sxchatapp.utils.drawableValue
import com.weltario.sxchatapp.utils.setBarColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProcessDialog : BaseDialog {

    private var progressBar: ContentLoadingProgressBar? = null
    private var imageView: ImageView? = null
    private var tvTip: TextView? = null
    private var tip: String = "正在加载"
    /**
     * Set to true by setTip's delayed close just before dismissal; nothing in this class resets
     * it.
     */
    var autoClose: Boolean = false

    constructor() : super()

    constructor(isCancelAble: Boolean, text: String = "正在加载") : this() {
        cancelAble = isCancelAble
        tip = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        imageView = view.findViewById(R.id.imageView)
        tvTip = view.findViewById(R.id.tvTip)
        progressBar?.let { setBarColor(it, requireContext(), R.color.ff0157e0) }
    }

    override fun onStart() {
        super.onStart()
        // Applies the tip stored by a constructor or by show, once the views are bound.
        tvTip?.text = tip
    }

    override val layoutRes: Int
        get() = R.layout.dialog_process

    fun setTip(tip: String = "正在加载", img: Int? = null, autoCloseTime: Long = -1) {
        // Before onViewCreated tvTip is null and the text is dropped. It is also not saved in tip,
        // so a later onStart writes the stored tip back.
        tvTip?.text = tip
        // An image id hides the spinner and shows the image; requireContext throws if the dialog
        // is not attached.
        img?.let { requireContext().drawableValue(it) }?.let {
            progressBar?.visibility = View.INVISIBLE
            imageView?.visibility = View.VISIBLE
            imageView?.setImageDrawable(it)
        }
        if (autoCloseTime > 0) {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // dialog is destroyed before the delay ends. dismissAllowingStateLoss lets the close
            // proceed even after state has been saved.
            lifecycleScope.launch {
                delay(autoCloseTime)
                autoClose = true
                dismissAllowingStateLoss()
            }
        }
    }

    fun show(manager: FragmentManager, tag: String?, tip: String = "正在加载") {
        // Stores the tip before showing, so onStart displays it.
        this.tip = tip
        super.show(manager, tag)
    }

    override fun forceSize(): Boolean {
        return false
    }
}
