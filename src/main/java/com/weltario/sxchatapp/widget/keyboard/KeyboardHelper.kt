/*
 * Joins a chat screen's input panel, emoji and more panels, message list and root view through
 * chained bind calls, then reacts to window insets. The insets listener on the root layout works
 * out the keyboard height, and onKeyboardHeight turns its changes into opened and closed events
 * for the listener and the input panel. init has to come before bindRootLayout, because the soft
 * input mode is set on that context's window. release removes the listener, restores the mode and
 * drops every reference.
 */
package com.weltario.sxchatapp.widget.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Joins a chat screen's input bar with the soft keyboard and the emoji and more panels, which lie
 * under the input bar: the panel the input bar asks for shows and the other one hides; the
 * keyboard's opening and closing, read from the window insets, is passed to the input bar and the
 * listener. With setScrollBodyLayout(true) the message list scrolls to its last message whenever
 * a panel or the keyboard opens. While bound, the window resizes for the keyboard.
 */
class KeyboardHelper {
    /**
     * Kept in the companion, so every instance shares these values and release does not clear
     * them.
     */
    companion object {
        /** The heights the input bar rises by for the keyboard and for each panel. */
        var inputPanelHeight = 0
        var expressionPanelHeight = 0
        var morePanelHeight = 0
        /**
         * The last keyboard height above zero; it stays set after the keyboard closes.
         */
        var keyboardHeight = 0
    }

    interface OnKeyboardStateListener {
        fun onOpened(keyboardHeight: Int)

        fun onClosed()
    }

    private var context: Context? = null
    private var rootLayout: View? = null
    private var recyclerView: RecyclerView? = null
    private var inputPanel: CInputPanel? = null
    private var expressionPanel: CExpressionPanel? = null
    private var morePanel: CMorePanel? = null
    private var scrollBodyLayout = false
    private var keyboardStateListener: OnKeyboardStateListener? = null
    /**
     * Turns the height into edges, so each opening and each closing is reported once however many
     * insets passes arrive.
     */
    private var isKeyboardOpened = false
    /**
     * The mode as it was before bindRootLayout; it stays null when the context is not an Activity,
     * and release then leaves the mode alone.
     */
    private var oldSoftInputMode: Int? = null

    fun init(context: Context): KeyboardHelper {
        this.context = context
        return this
    }

    fun bindRootLayout(rootLayout: View): KeyboardHelper {
        this.rootLayout = rootLayout
        (context as? Activity)?.window?.let {
            oldSoftInputMode = it.attributes.softInputMode
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Uses the larger of the insets passed in and the root window insets, so the height still
        // shows when the ones passed to this view lack the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            onKeyboardHeight(maxOf(imeHeight(insets), ViewCompat.getRootWindowInsets(v)?.let { imeHeight(it) } ?: 0))
            insets
        }
        return this
    }

    /**
     * Subtracts the navigation bar so only the keyboard's own height remains; e.g. an ime bottom
     * of 900 over a 120 px navigation bar gives 780.
     */
    private fun imeHeight(insets: WindowInsetsCompat): Int =
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) 0
        else insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    fun bindRecyclerView(recyclerView: RecyclerView): KeyboardHelper {
        this.recyclerView = recyclerView
        return this
    }

    fun bindInputPanel(inputPanel: CInputPanel): KeyboardHelper {
        this.inputPanel = inputPanel
        inputPanel.setOnInputStateChangedListener(object : OnInputPanelStateChangedListener {
            override fun onShowInputMethodPanel() {}

            override fun onShowVoicePanel() {}

            override fun onShowExpressionPanel() {
                expressionPanel?.visibility = View.VISIBLE
                scrollBody()
            }

            override fun onShowMorePanel() {
                morePanel?.visibility = View.VISIBLE
                scrollBody()
            }
        })
        // Each panel whose type differs from the target is reset; e.g. a move to MORE resets only
        // the emoji panel. The other arguments are ignored.
        inputPanel.setOnLayoutAnimatorHandleListener { type, _, _, _ ->
            if (type != PanelType.EXPRESSION) expressionPanel?.reset()
            if (type != PanelType.MORE) morePanel?.reset()
        }
        return this
    }

    fun bindExpressionPanel(expressionPanel: CExpressionPanel): KeyboardHelper {
        this.expressionPanel = expressionPanel
        // Read once at bind time into the shared companion field.
        expressionPanelHeight = expressionPanel.getPanelHeight()
        return this
    }

    fun bindMorePanel(morePanel: CMorePanel): KeyboardHelper {
        this.morePanel = morePanel
        morePanelHeight = morePanel.getPanelHeight()
        return this
    }

    fun setScrollBodyLayout(scrollBodyLayout: Boolean): KeyboardHelper {
        this.scrollBodyLayout = scrollBodyLayout
        return this
    }

    fun setKeyboardHeight(keyboardHeight: Int): KeyboardHelper {
        // Zero and negative heights are ignored, so a closed keyboard does not wipe the last known
        // height.
        if (keyboardHeight > 0) {
            KeyboardHelper.keyboardHeight = keyboardHeight
            inputPanelHeight = keyboardHeight
        }
        return this
    }

    fun setOnKeyboardStateListener(listener: OnKeyboardStateListener): KeyboardHelper {
        keyboardStateListener = listener
        return this
    }

    private fun onKeyboardHeight(height: Int) {
        // The height is stored before the listeners run, so they can already read keyboardHeight.
        if (height > 0 && !isKeyboardOpened) {
            isKeyboardOpened = true
            setKeyboardHeight(height)
            keyboardStateListener?.onOpened(height)
            inputPanel?.onSoftKeyboardOpened()
            scrollBody()
        } else if (height <= 0 && isKeyboardOpened) {
            isKeyboardOpened = false
            keyboardStateListener?.onClosed()
            inputPanel?.onSoftKeyboardClosed()
        }
    }

    private fun scrollBody() {
        if (!scrollBodyLayout) return
        // Posted so the scroll runs after the layout pass the keyboard or panel causes; a missing
        // or empty adapter means no scroll.
        recyclerView?.let { rv -> rv.post { rv.adapter?.itemCount?.takeIf { it > 0 }?.let { rv.scrollToPosition(it - 1) } } }
    }

    /** Closes the keyboard and the panels. */
    fun reset() {
        inputPanel?.reset()
        expressionPanel?.reset()
        morePanel?.reset()
    }

    fun release() {
        // The insets listener goes first, so no insets arrive while the fields below are being
        // cleared.
        rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        oldSoftInputMode?.let { (context as? Activity)?.window?.setSoftInputMode(it) }
        inputPanel?.setOnInputStateChangedListener(null)
        inputPanel?.setOnLayoutAnimatorHandleListener(null)
        rootLayout = null
        recyclerView = null
        inputPanel = null
        expressionPanel = null
        morePanel = null
        keyboardStateListener = null
        context = null
    }
}
