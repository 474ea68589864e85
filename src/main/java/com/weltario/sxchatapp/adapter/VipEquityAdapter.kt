/*
 * Lists benefit strings as single text rows, with the row layout picked by type.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R

class VipEquityAdapter(data: MutableList<String>,var type:Int = 0) : BaseQuickAdapter<String, QuickViewHolder>(data) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: String?
    ) {
        holder.setText(R.id.tv_content, item?:"")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // type is read only when holders are created, so later changes leave existing holders on
        // their old layout; any nonzero value picks the vip layout.
        return QuickViewHolder(if (type == 0)R.layout.item_vip_equity else R.layout.item_vip_equity_vip, parent)
    }
}
