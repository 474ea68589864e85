/*
 * Emoji picker panel that inflates its layout into itself and fills a six-column grid with
 * drawable ids from SmileyParser2. A tapped cell becomes a SpannableString that is passed to
 * CExpressionListener, and the delete and send buttons also report to that listener. The listener
 * stays null until setCExListener is called, so taps before then do nothing. Height follows
 * getPanelHeight and is applied again on each visibility change, and reset hides the panel through
 * a posted runnable.
 */
package com.weltario.sxchatapp.widget.keyboard

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.adapter.EmojAdapter
import com.weltario.sxchatapp.databinding.LayoutExpressionPanelBinding
import com.weltario.sxchatapp.db.SmileyParser2
import com.weltario.sxchatapp.utils.keyboardHeight
import com.weltario.sxchatapp.utils.screenHeight

import java.util.Arrays
import java.util.stream.Collectors

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 表情选择面板
 */
class CExpressionPanel : LinearLayout, IPanel {
    var viewBinding: LayoutExpressionPanelBinding? = null
    var listener: CExpressionListener? = null
    /**
     * Read once, on first use; entry i must be the text for the drawable id at index i of
     * getIds(), because parseRes looks both up by the same position.
     */
    val texts: Array<String> by lazy { SmileyParser2.Smilies.getTexts() }

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // With attachToParent set to true, the inflated views become direct children of this
        // panel.
        viewBinding = LayoutExpressionPanelBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Setting the height again on each visibility change picks up a keyboard height measured
        // after the panel was built.
        val lp = layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = getPanelHeight()
        layoutParams = lp
    }

    private fun init() {
        LogUtils.d("integerList==>" + "init")
        orientation = VERTICAL
        initRecyclerView()
        viewBinding?.ivEmojiDel?.setOnClickListener {
            listener?.deleteClick()
        }
        viewBinding?.tvSend?.setOnClickListener {
            listener?.sendClick()
        }

    }

    /**
     * 初始化控件
     */
    private fun initRecyclerView() {
        //将IntArray转换为List<Int>
        val integerList = Arrays.stream(SmileyParser2.Smilies.getIds()).boxed()
                .collect(Collectors.toList())
        LogUtils.d("integerList==>" + integerList.size)
        viewBinding?.ryExpression?.layoutManager = GridLayoutManager(viewBinding?.ryExpression?.context, 6)
        val emojAdapter = EmojAdapter(integerList)
        emojAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<Int> {
            override fun onClick(
                    adapter: BaseQuickAdapter<Int, *>,
                    view: View,
                    position: Int
            ) {
                // res is the drawable id bound to the tapped cell.
                val res = adapter.items[position]
                parseRes(res, position)
            }
        })
        this@CExpressionPanel.viewBinding?.ryExpression?.adapter = emojAdapter
    }

    /**
     * 格式化成标准表情文本
     *
     */
    private fun parseRes(res: Int, position: Int) {
        // Precondition: texts must hold at least as many entries as the id list, or this index is
        // out of range.
        val text = texts[position]
        var right = SpannableString(text)
        val drawable = context.resources.getDrawable(res)
        // A 20dp square; ImageSpan takes the emoji's drawn size from these bounds.
        drawable.setBounds(
                0, 0, AutoSizeUtils.dp2px(
                context, 20f
        ), AutoSizeUtils.dp2px(context, 20f)
        )
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        // The span covers the whole text, so the emoji shows as one image while the string still
        // carries its text; the exclusive flags keep text added at either edge outside the span.
        right.setSpan(imageSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        listener?.emojiClick(right)
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    fun setCExListener(listener: CExpressionListener) {
        this.listener = listener
    }

    override fun reset() {
        // Even with zero delay, the hide is queued on the message loop, so it runs after the
        // current UI-thread work and not at once.
        this@CExpressionPanel.postDelayed(mExpressionPanelInvisibleRunnable, 0)
    }

    private val mExpressionPanelInvisibleRunnable =
            Runnable { this@CExpressionPanel.visibility = View.GONE }

    override fun getPanelHeight(): Int {
        return if (keyboardHeight <= 0) {
            // Fallback when no keyboard height is known: two fifths of the screen, with integer
            // division done first, e.g. 2001 / 5 = 400, then times 2 = 800 px.
            screenHeight / 5 * 2
        } else {
            keyboardHeight
        }
    }

    interface CExpressionListener {
        /**
         * emoji click
         *
         * @param spannableString emoji
         */
        fun emojiClick(spannableString: SpannableString)

        /**
         * send button click
         */
        fun sendClick()

        /**
         * 删除按钮
         */
        fun deleteClick()
    }
}
