/*
 * Implements the chat input bar as a horizontal LinearLayout that switches among soft keyboard,
 * voice, emoji, "more" and closed states. lastPanelType holds the current state, and every state
 * change goes through handleAnimator. handleAnimator passes the old and new state, with start and
 * end offsets from KeyboardHelper heights, to a layout-animation callback. Button clicks, touches
 * on the text field and the keyboard open/close callbacks all route through it, and it ignores a
 * request for the state already shown. Sending goes to InputPanelListener: the IME send action
 * calls sendText or sendReply depending on reply mode, and a finished recording from
 * IMRecordController calls sendVoice.
 */
package com.weltario.sxchatapp.widget.keyboard

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.XXPermissions
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.LayoutInputPanelBinding
import com.weltario.sxchatapp.im.audio.RecordListener
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.listener.IMRecordController
import com.weltario.sxchatapp.permissions.PermissionInterceptor
import com.weltario.sxchatapp.utils.VoicePlayer
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toColorValue
import com.weltario.sxchatapp.utils.toStringValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr),IInputPanel {

    /**
     * Message being replied to. It keeps its last value after resetReply, but it is only read
     * while replyMode is true.
     */
    private var replyMsg: ChatMessage? = null

    companion object{
        const val TAG = "CInputPanel"
    }

    private var mRecordController : IMRecordController? = null

    private var replyMode = false

    /**
     * Set by handleAnimator whenever the state actually changes and cleared by reset, so reset
     * does nothing unless a panel change happened since the last reset.
     */
    private var isActive = false

    /**
     * Updated by onSoftKeyboardOpened/onSoftKeyboardClosed. The touch handler reads it so it opens
     * the keyboard only when the keyboard isn't already up.
     */
    var isKeyboardOpened = false

    private var mPanelListener : InputPanelListener? = null

    private lateinit var mBinding : LayoutInputPanelBinding

    private var panelType: PanelType = PanelType.NONE

    /**
     * Current panel state. Every toggle compares against it to decide whether a click opens its
     * panel or closes it back to the keyboard.
     */
    private var lastPanelType: PanelType = PanelType.NONE

    /**
     * Receives (new type, previous type, from offset, to offset). Offsets are negative heights, or
     * 0 for states with no panel.
     */
    private var onLayoutAnimatorHandleListener:((PanelType, PanelType,Float,Float)->Unit)? = null

    private var onInputPanelStateChangedListener:OnInputPanelStateChangedListener? = null

    init {
        mBinding = LayoutInputPanelBinding.inflate(LayoutInflater.from(context),this)
        init()
        setListeners()
    }

    private fun init(){
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        setBackgroundColor(R.color.fff6f6f6.toColorValue())

        // Starts as TYPE_NULL so focus alone doesn't raise the soft keyboard. The touch handler
        // below opens it explicitly and switches to text input, and onSoftKeyboardClosed sets
        // TYPE_NULL again.
        mBinding.etContent.inputType = InputType.TYPE_NULL
        mBinding.etContent.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isKeyboardOpened == false) {
                    requestFocus(mBinding.etContent)
                    showSoftInput(context, mBinding.etContent)
                    mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
                    handleAnimator(PanelType.INPUT_MOTHOD)
                    onInputPanelStateChangedListener?.onShowInputMethodPanel()
                }

                // Re-enables the more and voice buttons, which their toggles disable while their
                // own panel is shown.
                mBinding.btnMore.isEnabled = true
                mBinding.btnVoice.isEnabled = true
            }

            // Returning false lets the EditText still handle the touch itself, for example placing
            // the cursor.
            false
        }

        mRecordController = IMRecordController(context)
    }


    /**
     * Leaves reply mode: restores the normal hint, hides the reply icon, shows the more button
     * again and moves focus to the parent. Every panel toggle calls this first, so switching
     * panels always drops a pending reply.
     */
    fun resetReply(){
        replyMode = false

        mBinding.etContent.hint = R.string.str_input_pls.toStringValue()
        mBinding.ivReply.isVisible = false
        mBinding.btnMore.isVisible = true

        loseFocus(mBinding.etContent)
    }

    /**
     * Enters reply mode. It hides the more and hold-to-talk buttons, shows the text field and
     * closes any panel via handleAnimator(NONE). The hint is built from the reply prefix string,
     * the sender name, ":" and the message's simple content.
     */
    fun setReplyMessage(message: ChatMessage){
        replyMode = true
        replyMsg = message

        mBinding.ivReply.isVisible = true
        mBinding.btnMore.isVisible = false
        mBinding.btnVoiceTouch.isVisible = false
        mBinding.etContent.isVisible = true

        loseFocus(mBinding.etContent)
        handleAnimator(PanelType.NONE)
        mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etContent.hint = R.string.str_pop_reply.toStringValue() + message.fromUserName + ":" + message.getSimpleContent(context)
    }

    fun getEditText() = mBinding.etContent

    /**
     * A type of 1 shows the staffing text and any other value shows fullStaffing. When isBanned is
     * false, type is ignored and the overlay is hidden.
     */
    fun setBanned(type : Int = 1,isBanned : Boolean = false){
        if (isBanned){
            mBinding.forbiddenTv.text = context.getString(if (type == 1) R.string.staffing else R.string.fullStaffing)
            mBinding.forbiddenView.isVisible = true
        }else{
            mBinding.forbiddenView.isVisible = false
        }
    }

    private fun setListeners(){
        // Callbacks from the record controller: the hold-to-talk label switches while recording
        // and switches back on cancel or success.
        mRecordController?.setRecordListener(object : RecordListener{
            override fun onRecordStart() {
                mBinding.btnVoiceTouch.text = "松开发送"
            }

            override fun onRecordCancel() {
                mBinding.btnVoiceTouch.text = "按住说话"
            }

            override fun onRecordSuccess(
                filePath: String,
                timeLen: Int,
                strings: java.util.ArrayList<String?>
            ) {
                mBinding.btnVoiceTouch.text = "按住说话"
                // Recordings with timeLen below 1 only show a toast and are not passed to
                // sendVoice.
                if (timeLen < 1){
                    R.string.chat_timeless.toStringValue().showToast()
                    return
                }
                mPanelListener?.sendVoice(filePath,timeLen,strings as List<String>)
            }

            // Requests the permissions named by the controller through XXPermissions with a
            // rationale interceptor. A denial shows a toast; on success nothing here starts
            // recording.
            override fun requestPermission(toArray: Array<String>?) {
                XXPermissions.with(context)
                    .permission(toArray)
                    .interceptor(PermissionInterceptor("我们获取录音权限，用于发送语音消息"))
                    .request { permissions, allGranted ->
                        if (!allGranted){
                            ToastUtils.showShort("录音相关权限获取失败")
                        }
                    }
            }
        })

        // The record controller is the button's touch listener, so press and release on this
        // button drive recording.
        mBinding.btnVoiceTouch.setOnTouchListener(mRecordController)

        // Toggles voice mode. If voice is already shown, it returns to the text field with the
        // keyboard. Otherwise it hides the field and keyboard, shows hold-to-talk and disables
        // btnVoice while voice mode is on.
        mBinding.btnVoice.setOnClickListener {
            mBinding.ivEmoji.setImageResource(R.drawable.ic_input_emoji)
            mBinding.btnMore.isEnabled = true

            resetReply()

            //点击的是关闭语音面板的按钮
            if (lastPanelType == PanelType.VOICE){
                mBinding.btnVoice.isEnabled = true
                mBinding.btnVoiceTouch.isVisible = false
                mBinding.etContent.isVisible = true
                requestFocus(mBinding.etContent)
                showSoftInput(context, mBinding.etContent)
                handleAnimator(PanelType.INPUT_MOTHOD)
                mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
            }else{
                mBinding.btnVoice.isEnabled = false
                mBinding.btnVoiceTouch.isVisible = true
                mBinding.etContent.isVisible = false
                loseFocus(mBinding.etContent)
                hideSoftInput(context, mBinding.etContent)
                handleAnimator(PanelType.VOICE)
                onInputPanelStateChangedListener?.onShowVoicePanel()
            }
        }

        // Toggles the emoji panel. A second click while EXPRESSION is current goes back to the
        // keyboard, and otherwise the keyboard is hidden and the emoji panel opens.
        mBinding.ivEmoji.setOnClickListener {
            resetReply()
            mBinding.btnVoiceTouch.isVisible = false
            mBinding.etContent.isVisible = true
            mBinding.btnMore.isEnabled = true
            mBinding.btnVoice.isEnabled = true
            //点击的是关闭表情面板的按钮
            if (lastPanelType == PanelType.EXPRESSION){
                mBinding.ivEmoji.setImageResource(R.drawable.ic_input_emoji)
                requestFocus(mBinding.etContent)
                showSoftInput(context, mBinding.etContent)
                handleAnimator(PanelType.INPUT_MOTHOD)
                mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
            }else{
                mBinding.ivEmoji.setImageResource(R.drawable.ic_input_emoji)
                loseFocus(mBinding.etContent)
                hideSoftInput(context, mBinding.etContent)
                handleAnimator(PanelType.EXPRESSION)
                onInputPanelStateChangedListener?.onShowExpressionPanel()
            }
        }

        mBinding.btnMore.setOnClickListener {
            resetMore()
        }


        mBinding.ivReply.safeClick {
            resetReply()
        }

        // Handles only IME_ACTION_SEND and returns false for other actions so default handling
        // continues. An empty field still calls sendText with an empty string.
        mBinding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                mBinding.btnMore.isEnabled = true
                mBinding.btnVoice.isEnabled = true

                //点击了键盘的发送按钮
                loseFocus(mBinding.etContent)
                hideSoftInput(context, mBinding.etContent)
                handleAnimator(PanelType.NONE)

                if (!replyMode){
                    mPanelListener?.sendText(mBinding.etContent.text.toString())
                }else{
                    // If replyMsg is null, nothing is sent, but reply mode is still reset and the
                    // field cleared.
                    replyMsg?.let { mPanelListener?.sendReply(mBinding.etContent.text.toString(),it) }
                    resetReply()
                }

                // Cleared only after the listener has read the text.
                mBinding.etContent.setText("")
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

    }

    /**
     * Toggles the "more" panel, the same way the emoji and voice toggles work. btnMore stays
     * disabled while MORE is shown.
     */
    fun resetMore() {
        resetReply()
        mBinding.ivEmoji.setImageResource(R.drawable.ic_input_emoji)
        mBinding.btnVoice.isEnabled = true
        mBinding.btnVoiceTouch.isVisible = false
        mBinding.etContent.isVisible = true

        //点击的是关闭更多面板的按钮
        if (lastPanelType == PanelType.MORE){
            mBinding.btnMore.isEnabled = true
            requestFocus(mBinding.etContent)
            showSoftInput(context, mBinding.etContent)
            handleAnimator(PanelType.INPUT_MOTHOD)
            mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
        }else{
            mBinding.btnMore.isEnabled = false
            loseFocus(mBinding.etContent)
            hideSoftInput(context, mBinding.etContent)
            handleAnimator(PanelType.MORE)
            onInputPanelStateChangedListener?.onShowMorePanel()
        }
    }

    /**
     * 根据面板的开关状态处理动画
     */
    fun handleAnimator(panelType: PanelType) {
        Log.d(TAG, "lastPanelType = $lastPanelType" +"\tpanelType = $panelType")
        // Repeated requests for the current state return here, before isActive is set or the
        // callback runs.
        if (lastPanelType == panelType) {
            return
        }
        isActive = true
        Log.d(TAG, "isActive = $isActive")
        this.panelType = panelType
        val fromType: PanelType = lastPanelType
        var fromValue = 0f
        var toValue = 0f

        // Every PanelType is listed here, so fromValue always depends only on the previous state.
        // INPUT_MOTHOD, EXPRESSION and MORE give their negative heights, and the other states give
        // 0.
        when (panelType) {
            PanelType.INPUT_MOTHOD ,PanelType.EXPRESSION ,PanelType.MORE,
            PanelType.NONE,PanelType.VOICE,PanelType.MUTE -> {

                when (fromType) {
                    PanelType.INPUT_MOTHOD -> {
                        fromValue = -KeyboardHelper.inputPanelHeight.toFloat()
                    }
                    PanelType.EXPRESSION -> {
                        fromValue = -KeyboardHelper.expressionPanelHeight.toFloat()
                    }
                    PanelType.MORE -> {
                        fromValue = -KeyboardHelper.morePanelHeight.toFloat()
                    }
                    else -> {}
                }
            }
        }

        // Example: going from INPUT_MOTHOD to EXPRESSION with heights 300 and 250 gives from -300
        // and to -250. Going from MORE to NONE gives from -morePanelHeight and to 0.
        when (panelType) {
            PanelType.INPUT_MOTHOD ->
                toValue = -KeyboardHelper.inputPanelHeight.toFloat()

            PanelType.EXPRESSION ->
                toValue = -KeyboardHelper.expressionPanelHeight.toFloat()

            PanelType.MORE ->
                toValue = -KeyboardHelper.morePanelHeight.toFloat()

            else -> {}
        }

        Log.d(TAG, "fromValue$fromValue   toValue$toValue")

        onLayoutAnimatorHandleListener?.invoke(panelType,fromType,fromValue,toValue)

        // Recorded after the callback, which has already received the previous state as fromType.
        lastPanelType = panelType
    }

    override fun onSoftKeyboardOpened() {
        isKeyboardOpened = true
        mBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Collapses to NONE only if the keyboard was the current state. When emoji, more or voice hid
     * the keyboard, handleAnimator has already moved lastPanelType off INPUT_MOTHOD, so that panel
     * stays open.
     */
    override fun onSoftKeyboardClosed() {
        isKeyboardOpened = false
        mBinding.etContent.inputType = InputType.TYPE_NULL
        if (lastPanelType == PanelType.INPUT_MOTHOD) {
            loseFocus(mBinding.etContent)
            hideSoftInput(context, mBinding.etContent)
            handleAnimator(PanelType.NONE)
        }
    }

    override fun setOnLayoutAnimatorHandleListener(listener: ((PanelType, PanelType, Float, Float) -> Unit)?) {
        onLayoutAnimatorHandleListener = listener
    }

    override fun setOnInputStateChangedListener(listener: OnInputPanelStateChangedListener?) {
        onInputPanelStateChangedListener = listener
    }

    /**
     * Closes the keyboard and restores the default button images. The animation to NONE runs on
     * the main dispatcher after a 100 ms delay. isActive is cleared at once, so a second reset
     * during the delay returns early.
     */
    override fun reset() {
        if (!isActive) {
            return
        }
        Log.d(TAG, "reset()")

        loseFocus(mBinding.etContent)
        hideSoftInput(context, mBinding.etContent)
        
        mBinding.ivEmoji.setImageResource(R.drawable.ic_input_emoji)

        mBinding.btnMore.setNormalImageResId(R.drawable.ic_input_more)
        mBinding.btnMore.setPressedImageResId(R.drawable.ic_more_close)

        mBinding.btnVoice.setNormalImageResId(R.drawable.ic_input_voice)
        mBinding.btnVoice.setPressedImageResId(R.drawable.ic_input_keyboard)

        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            handleAnimator(PanelType.NONE)
        }
        isActive = false
    }

    /**
     * Returns the keyboard height stored in KeyboardHelper, not the height of the currently shown
     * panel.
     */
    override fun getPanelHeight(): Int = KeyboardHelper.keyboardHeight

    /**
     * Makes the view focusable in touch mode before requesting focus, so the request can succeed.
     */
    private fun requestFocus(view: View?) {
        view?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    fun showSoftInput(context: Context, v: View?) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(v, 0)
    }

    /**
     * Hides through the view's application window token with no flags.
     */
    fun hideSoftInput(context: Context, v: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }

    /**
     * Moves focus to the parent, which this code casts to ViewGroup, so the EditText loses focus
     * without any view being removed.
     */
    private fun loseFocus(view: View?){
        view?.run {
            (parent as ViewGroup).run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun addInputPanelListener(listener: InputPanelListener){
        mPanelListener = listener
    }

    fun addRecordListener(){
        mRecordController?.addListener()
    }

    fun removeRecordListener(){
        mRecordController?.removeListener()
    }

    /**
     * Cancels any recording in progress and also stops playback on the shared VoicePlayer
     * instance.
     */
    fun recordCancel(){
        mRecordController?.cancel()
        VoicePlayer.instance().stop()
    }

    /**
     * Implemented by the host to send voice, plain text or a reply built from this panel's input.
     */
    interface InputPanelListener{
        fun sendVoice(filePath: String, timeLen: Int, arrayList:List<String>)
        fun sendText(content:String)
        fun sendReply(content:String, replyMsg: ChatMessage)
    }

}
