/*
 * Shows a 220dp-wide action menu for one chat message and sends the chosen action to a
 * ChatSelectListener. initPopUpView builds an empty list adapter. bindData then trims a fixed set
 * of eight entries to fit the message, submits them, and wires the click handler. A click matches
 * the entry's label text to pick the listener method, then dismisses the popup. Because bindData
 * uses mAdapter through safe calls, it does nothing visible until initPopUpView has run.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.DialogChatSelectBinding
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toColorValue
import com.weltario.sxchatapp.utils.toStringValue
import me.jessyan.autosize.utils.AutoSizeUtils

class ChatSelectPupUp(context: Context, isMine: Boolean) : BaseAppPopUp<DialogChatSelectBinding>(context) {

    private var mAdapter: ItemAdapter? = null
    private var selectListener: ChatSelectListener? = null
    private val mIsMine = isMine
    /**
     * Full menu in display order. bindData removes entries from this list in place, so removals
     * persist across later bindData calls on the same instance and the menu can only shrink.
     */
    private val otherItems = mutableListOf(
        ChatSelectItem(context.getString(R.string.str_pop_translate), R.drawable.ic_popup_translate),
        ChatSelectItem(context.getString(R.string.str_pop_copy), R.drawable.ic_popup_copy),
        ChatSelectItem(context.getString(R.string.str_pop_reply), R.drawable.ic_popup_rely),
        ChatSelectItem(context.getString(R.string.str_pop_forward), R.drawable.ic_popup_share),
        ChatSelectItem(context.getString(R.string.str_pop_collect), R.drawable.ic_popup_collect),
        ChatSelectItem(context.getString(R.string.str_pop_withdraw), R.drawable.ic_popup_withdraw),
        ChatSelectItem(context.getString(R.string.str_pop_delete), R.drawable.ic_popup_delete),
        ChatSelectItem(context.getString(R.string.str_pop_multiple_choose), R.drawable.ic_popup_multi)
    )

    private val isFileTypes = listOf(9, 2, 3)
    /**
     * Message types that never get the collect entry.
     */
    private val isNoCollectType = listOf(8, 9)

    override fun getViewBinding(): DialogChatSelectBinding = DialogChatSelectBinding.inflate(LayoutInflater.from(context))

    override fun initPopUpView() {
        super.initPopUpView()
        // Starts empty; entries arrive only through submitList in bindData.
        mAdapter = ItemAdapter(mutableListOf())
        mBinding.ryItem.apply {
            layoutManager = LinearLayoutManager(this@ChatSelectPupUp.context)
            // Draws a 2px divider between rows.
            DividerDecoration.builder(this@ChatSelectPupUp.context).color(toColorValue(R.color.ffaeaeb2)).size(2).build().addTo(this)
        }.adapter = mAdapter
    }

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        setWidth(AutoSizeUtils.dp2px(context, 220f))
    }

    /**
     * Filters the menu for one message. Example: msgType 1 sent by me keeps copy, reply, forward,
     * collect, withdraw, delete and multi-select, which is seven entries. msgType 9 from someone
     * else with no manager delete keeps only reply, forward, delete and multi-select.
     */
    fun bindData(
        msgType: Int,
        position: Int,
        view: View,
        msgId: String,
        isCanDeleteByManager: Boolean
    ) {
        // Copy survives only for message type 1.
        if (msgType != 1) {
            // Removal finds the entry by comparing it with a newly built item that has the same
            // label and icon.
            otherItems.remove(ChatSelectItem(context.getString(R.string.str_pop_copy), R.drawable.ic_popup_copy))
        }
        // Translate is removed on every call, so it never reaches the adapter.
        otherItems.remove(ChatSelectItem(context.getString(R.string.str_pop_translate), R.drawable.ic_popup_translate))
        if (!mIsMine && !isCanDeleteByManager) {//不是自己发的消息并且不能由管理员删除时不显示撤回
            otherItems.remove(ChatSelectItem(context.getString(R.string.str_pop_withdraw), R.drawable.ic_popup_withdraw))
        }

        if (isNoCollectType.contains(msgType)) {
            otherItems.remove(ChatSelectItem(context.getString(R.string.str_pop_collect), R.drawable.ic_popup_collect))
        }
        // Submits the shared list itself, already trimmed by the removals above.
        mAdapter?.submitList(otherItems)
        bindListener(msgId, position, view)
    }

    /**
     * The message position and view are captured here. position1 is only the clicked row in this
     * menu.
     */
    private fun bindListener(msgId: String, position: Int, itemView: View) {
        mAdapter?.setOnDebouncedItemClick { adapter, _, position1 ->
            adapter.getItem(position1)?.apply {
                // Picks the action by comparing the row's label with string resources. A label
                // that matches none of them just shows that label as a toast.
                when (this.item) {
                    toStringValue(R.string.str_pop_copy) -> selectListener?.copyText(position, itemView)

                    toStringValue(R.string.str_pop_translate) -> selectListener?.translateToText(position, itemView)

                    toStringValue(R.string.str_pop_collect) -> selectListener?.collectMsg(msgId, position, itemView)

                    toStringValue(R.string.str_pop_withdraw) -> selectListener?.withdrawMsg(msgId, position, itemView)

                    toStringValue(R.string.str_pop_delete) -> selectListener?.deleteMsg(position, itemView)

                    toStringValue(R.string.str_pop_multiple_choose) -> selectListener?.multipleChoose(position, itemView)

                    toStringValue(R.string.str_pop_forward) -> selectListener?.forwardMsg(position, itemView)

                    toStringValue(R.string.str_pop_reply) -> selectListener?.replyMsg(msgId, position, itemView)

                    else -> showToast(this.item)
                }
            }
            // Dismisses after every click, even when the row has no item or no listener is set.
            dismiss()
        }
    }

    inner class ItemAdapter(data: List<ChatSelectItem>) : BaseQuickAdapter<ChatSelectItem, QuickViewHolder>(data) {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChatSelectItem?) {
            holder.setText(R.id.tv_item, item?.item)
            // A null item falls back to the multi-select icon.
            holder.setImageResource(R.id.iv_item, item?.res ?: R.drawable.ic_popup_multi)

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_dialog_chat_select, parent)
        }
    }

    /**
     * Without a listener, clicks only dismiss the popup.
     */
    fun addPopUpListener(listener: ChatSelectListener) {
        this.selectListener = listener
    }

    interface ChatSelectListener {
        fun copyText(position: Int, itemView: View)
        fun translateToText(position: Int, itemView: View)
        fun collectMsg(msgId: String, position: Int, itemView: View)
        fun withdrawMsg(msgId: String, position: Int, itemView: View)
        fun deleteMsg(position: Int, itemView: View)
        fun multipleChoose(position: Int, itemView: View)
        fun forwardMsg(position: Int, itemView: View)
        fun replyMsg(msgId: String, position: Int, itemView: View)
    }
}
