/*
 * A popup showing a titled list of strings and a cancel button; tapping a row passes its string to
 * a handler and closes the popup. bindData stores the title, items and handler, and pushes them to
 * the adapter once it exists. initPopUpView builds the list and replays any stored binding, so
 * bindData may be called before or after view setup.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.DialogListBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.toColorValue

/**
 * 说明:通用列表
 */
class NormalItemPopUp(context: Context) : BaseAppPopUp<DialogListBinding>(context) {

    /**
     * Kept so that a title bound before the views exist is applied in initPopUpView.
     */
    private var mPopTitle = ""

    private var mItemSelect: ((String) -> Unit)? = null

    private val dataList = mutableListOf<String>()
    private var mAdapter: ItemAdapter? = null

    override fun getViewBinding(): DialogListBinding {
        return DialogListBinding.inflate(LayoutInflater.from(context))
    }

    override fun initPopUpView() {
        // Starts empty; rows arrive only through submitList in bindData.
        mAdapter = ItemAdapter(arrayListOf())
        mBinding.ryItem.layoutManager = LinearLayoutManager(context)
        // Dividers are also drawn above the first row and below the last.
        val decoration = DividerDecoration.builder(context).color(toColorValue(R.color.ffaeaeb2))
            .showFirstDivider().showLastDivider().build()
        decoration.addTo(mBinding.ryItem)
        mBinding.ryItem.adapter = mAdapter

        mBinding.tvTitle.text = mPopTitle
        mBinding.btnCancel.safeClick {
            dismiss()
        }
        // A list bound before this setup is submitted now, with its item handler.
        mItemSelect?.let { bindData(mPopTitle, dataList.toList(), it) }
    }

    override fun setPopUpOptions() {
        super.setPopUpOptions()
    }

    fun bindData(title: String, dataList: List<String>, onItemSelect: (String) -> Unit) {
        mPopTitle = title
        this.mItemSelect = onItemSelect
        // Clearing first makes each call replace the items rather than append. initPopUpView
        // passes a copy, because passing this same list would empty it at clear() before addAll.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // The adapter is not yet created if bindData runs before initPopUpView; initPopUpView then
        // submits the stored list.
        mAdapter?.submitList(dataList)
        mBinding.tvTitle.text = mPopTitle
        // Skipped while the adapter is null; the replay in initPopUpView registers it later.
        mAdapter?.setOnDebouncedItemClick { adapter, view, position ->
            mItemSelect?.let {
                // A null item reaches the handler as an empty string. Unlike the cancel button,
                // the handler runs before dismiss.
                it.invoke(mAdapter?.getItem(position) ?: "")
                dismiss()
            }
        }
    }

    /**
     * 列表适配器
     */
    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, QuickViewHolder>(data) {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            holder.setText(R.id.tv_item, item)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // Every row uses item_dialog_list; viewType is not consulted.
            return QuickViewHolder(R.layout.item_dialog_list, parent)
        }

    }
}
