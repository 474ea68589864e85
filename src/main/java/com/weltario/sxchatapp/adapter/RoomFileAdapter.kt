/*
 * Lists files shared in a group room. Each FileBean row shows the bean's nickname, a size
 * formatted by XfileUtils.fromatSize, and an icon chosen by the file's numeric type. Type 1 loads
 * the file url itself as an image through Glide, and the other handled types map to fixed
 * drawables.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.im.util.XfileUtils

class RoomFileAdapter(date: MutableList<FileBean>) : BaseQuickAdapter<FileBean, QuickViewHolder>(date) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FileBean?) {
        item?.let {
            holder.setText(R.id.tv_file_name,it.nickname)
            // A missing size is shown as 0.
            holder.getView<TextView>(R.id.tv_file_size).text = XfileUtils.fromatSize(it.size?:0L)
            val view = holder.getView<ImageView>(R.id.iv_file_inco)
            // With a null type the icon is not touched, so a recycled row keeps its old icon.
            it.type?.apply {
                fillFileIcon(this,view,item.url)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_room_file_bean,parent)
    }

    /**
     * 设置文件 类型对应的图标
     * @param type 文件类型
     */
    fun fillFileIcon(type: Int, v: ImageView, url:String?){

        // Types with no branch, such as 9 or 12, also leave the ImageView unchanged.
        when(type){

            1->{
                //  图片路径用 Glide加载
                Glide.with(v.context).load(url).into(v)
            }
            2->{
                v.setImageResource(R.drawable.ic_muc_flie_type_y)
            }
            3->{
                v.setImageResource(R.drawable.ic_muc_flie_type_v)
            }
            4->{
                v.setImageResource(R.drawable.ic_muc_flie_type_p)
            }
            5->{
                v.setImageResource(R.drawable.ic_muc_flie_type_x)
            }
            6->{
                v.setImageResource(R.drawable.ic_muc_flie_type_w)
            }
            7->{
                v.setImageResource(R.drawable.ic_muc_flie_type_z)

            }
            8->{
                v.setImageResource(R.drawable.ic_muc_flie_type_t)
            }
            10->{
                v.setImageResource(R.drawable.ic_muc_flie_type_f)
            }
            11->{
                v.setImageResource(R.drawable.ic_muc_flie_type_a)
            }

        }


    }


}
