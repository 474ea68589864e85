/*
 * Shows emoji images where every item is a drawable resource id. Each row inflates item_emoj, and
 * binding puts that id straight into the row's img_emoji ImageView.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R

class EmojAdapter(data:MutableList<Int>) : BaseQuickAdapter<Int, QuickViewHolder>(data)  {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
        val view = holder.getView<ImageView>(R.id.img_emoji)
        LogUtils.d("img_emoji==>$item")
        // A null item leaves the recycled view showing whatever image it had before.
        item?.let {
            view.setImageResource(it)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return  QuickViewHolder(R.layout.item_emoj,parent)
    }
}
