/*
 * Lists purchasable VIP goods as selectable cards showing name, price, description and a card-type
 * label.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.VipGood

class VipGoodsAdapter(data :List<VipGood>) : BaseQuickAdapter<VipGood,QuickViewHolder>(data) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: VipGood?
    ) {
        item?:return
        // Selection is read from the item itself, and a null isSelect counts as unselected, so the
        // caller must update items and rebind to move the highlight.
        holder.getView<ConstraintLayout>(R.id.cl).isSelected = item.isSelect == true
        holder.setText(R.id.tv_name, item.goodsName)
        holder.setText(R.id.tv_price, "${item.aPrice}")
        holder.setText(R.id.tv_a_price, item.describe)
        // timeType 0 and 2 get their own labels; all other values share the third.
        holder.setText(R.id.stv_time_type, when(item.timeType){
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
        return QuickViewHolder(R.layout.item_vip_good,parent)
    }
}
