/*
 * Renders purchase records with goods name, account, creation time and a card-type label chosen
 * from timeType.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.VipCodeRecord
import com.weltario.sxchatapp.utils.TimeUtils

class VipCodeRecordAdapter(data: List<VipCodeRecord>) : BaseQuickAdapter<VipCodeRecord, QuickViewHolder>(data) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: VipCodeRecord?
    ) {
        item ?: return
        holder.setText(R.id.tv_type, "${item.goodsName} ")
        holder.setText(R.id.tv_id, item.account)
        // createTime is scaled by 1000 before formatting, so it is stored in seconds and passed on
        // in milliseconds; for example, 60 becomes 60000.
        holder.setText(R.id.tv_time, TimeUtils.long_to_yMdHm_str(item.createTime * 1000))
        // Only 0 and 2 have their own labels; any other timeType shows the third label.
        holder.setText(R.id.stv_time_type, when (item.timeType) {
            0 -> "日卡"
            2 -> "年卡"
            else -> "月卡"
        })
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_vip_code_record, parent)
    }
}
