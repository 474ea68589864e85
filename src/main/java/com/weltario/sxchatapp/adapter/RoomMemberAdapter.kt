/*
 * Shows room members as contact rows grouped under first-letter headers. A row's section is the
 * char code of its item's first letter, and onBindViewHolder shows the header only when
 * getPositionForSection finds that row first in its section. Check state lives on each member:
 * setSelectItem writes it and rebinds the row, and getSelectItem reads it back.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.databinding.ItemRoomMemberBinding
import com.weltario.sxchatapp.im.entity.MucRoomMember
import java.util.Locale

class RoomMemberAdapter (
    data: MutableList<BaseSortData<MucRoomMember>>,
    private val isShowCheck: Boolean = false
) : BaseQuickAdapter<BaseSortData<MucRoomMember>, RoomMemberAdapter.ItemViewHolder>(data),
    SectionIndexer {

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: BaseSortData<MucRoomMember>?
    ) {
        // Example with first letters A, A, B: sections 65, 65, 66 map to first positions 0 and 2,
        // so only rows 0 and 2 show a header.
        val section = getSectionForPosition(position)
        holder.binding.tvIndex.visibility =
            if (getPositionForSection(section) == position) View.VISIBLE else View.GONE
        holder.binding.tvIndex.text = item?.firstLetter ?: ""
        holder.binding.ctContact.setLineShow(true)
        holder.binding.ctContact.setContactName(item?.data?.nickName ?: "")
        holder.binding.ctContact.setContactAvatar(item?.data?.userId ?: "")
        holder.binding.ctContact.setCheckButtonShow(isShowCheck)
        if (isShowCheck){
            holder.binding.ctContact.setSelectContact(item?.data?.isCheck?:false)
        }
        // Roles 1 and 2 get labels; any other value, or a null item, sets an empty label so a
        // recycled row drops its old one.
        when(item?.data?.role){
            1 -> holder.binding.ctContact.setRole("群主")
            2 -> holder.binding.ctContact.setRole("管理员")
            else -> holder.binding.ctContact.setRole("")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemRoomMemberBinding = ItemRoomMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getPositionForSection(section: Int): Int {
        val itemCount = itemCount
        /**
         * Scans from the top, uppercasing each first letter, and returns the first match, so every
         * bind walks the list; -1 means none matched.
         */
        for (i in 0 until itemCount) {
            if ((items[i].firstLetter ?: "").uppercase(Locale.getDefault())[0].code == section) {
                return i
            }
        }
        return -1
    }

    // The section of an item is the char code of its first letter
    override fun getSectionForPosition(position: Int): Int {
        return (items[position].firstLetter ?: "").toCharArray()[0].code
    }

    override fun getSections(): Array<Any> {
        return arrayOf()
    }

    fun setSelectItem(position: Int,isCheck:Boolean){
        // An out-of-range position gives null and nothing changes; the member is edited in place
        // and set stores it back so the row rebinds.
        val item = getItem(position) ?: return
        item.data?.isCheck = isCheck
        set(position,item)
    }

    fun getSelectItem():List<MucRoomMember>{
        val list = mutableListOf<MucRoomMember>()
        // Members with isCheck null or false are left out; order follows the list.
        items?.filter {
            it.data?.isCheck == true
        }?.forEach {
            if (it.data!=null){
                list.add(it.data!!)
            }
        }
        return list
    }
}
