/*
 * Feeds a ListView-style BaseAdapter with Friend rows inflated from item_instant_message. A
 * ViewHolder kept in the row's tag lets recycled rows skip findViewById. Each row shows the
 * friend's remark name, falling back to the nickname when it is empty.
 */
package com.weltario.sxchatapp.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.db.bean.Friend

/**
 * friends is a var so callers can swap the list, but the view only refreshes after
 * notifyDataSetChanged.
 */
class MConfirmAdapter(var friends: List<Friend>) : BaseAdapter() {

    override fun getCount(): Int {
        return friends.size
    }

    override fun getItem(position: Int): Any {
        return friends[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        //定义一个界面容器，用来实例化
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_instant_message, null)
            holder.img = view.findViewById(R.id.hv_friend)
            holder.name = view.findViewById(R.id.tv_friend)
            view.tag = holder
        } else {
            view = convertView
            // The cast relies on every reused row having been inflated by the branch above, which
            // sets the tag.
            holder = view.tag as ViewHolder
        }

        //开始转载应用程序的文本框的内容
        val friend = friends[position]
        // An empty or null remarkName falls back to nickName, so every bind overwrites the
        // recycled text.
        if(!TextUtils.isEmpty(friend.remarkName))  holder.name?.text = friend.remarkName
        else holder.name?.text = friend.nickName
        return view
    }

    class ViewHolder{
        var img: ShapeableImageView? = null
        var name: TextView? = null
    }
}
