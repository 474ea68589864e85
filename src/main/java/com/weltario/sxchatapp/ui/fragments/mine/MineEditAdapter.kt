/*
 * Binds BaseItem rows into the item_edit layout, with name and content as text and an optional
 * drawable on the content view. The drawable comes from res, and -1 means none.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.BaseItem

class MineEditAdapter : BaseQuickAdapter<BaseItem, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BaseItem?,
    ) {
        val mTvName = holder.getView<TextView>(R.id.tv_name)
        val mTvContent = holder.getView<TextView>(R.id.tv_content)
        item?.let {
            mTvName.text = it.name
            mTvContent.text = it.content
            // Holders are reused, so the -1 case must clear a drawable a previous item may have
            // set; otherwise res is loaded as a drawable id into the right-hand slot at its
            // intrinsic size.
            if (it.res == -1) {
                mTvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                mTvContent.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getDrawable(it.res),
                    null
                )
            }
        }

    }

    /**
     * Every row uses the same layout, whatever viewType is passed.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder = QuickViewHolder(R.layout.item_edit, parent)
}
