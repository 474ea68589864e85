/*
 * Lists the user's codes as rows of quantity plus a name line built from the code type, a unit
 * label picked by timeType and a fixed suffix.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.MyCode

class VipCodeAdapter(data: List<MyCode>) : BaseQuickAdapter<MyCode, QuickViewHolder>(data) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MyCode?
    ) {
        item ?:return
        holder.setText(R.id.tv_count, "${item.quantity}")
        // timeType 0 and 2 pick their own unit; every other value, 1 included, gets the third
        // unit.
        holder.setText(R.id.tv_name, "${item.type} ${when(item.timeType){
            0 -> "天"
            2 -> "年"
            else -> "月"
        }}（个）")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_code, parent)
    }
}
