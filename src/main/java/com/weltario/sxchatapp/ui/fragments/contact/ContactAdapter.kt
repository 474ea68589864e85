/*
 * Binds a letter-sorted list of friends and groups to contact rows, showing a letter header only
 * on the first row of each letter and optionally a check button. The SectionIndexer methods decide
 * the header in onBindViewHolder, while selection lives on each Friend: setSelectItem writes it
 * and getSelectItem reads it back.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.databinding.ItemContactListBinding
import com.weltario.sxchatapp.db.bean.Friend
import java.util.Locale

class ContactAdapter(
    data: List<BaseSortData<Friend>>,
    private val isShowCheck: Boolean = false,
) : BaseQuickAdapter<BaseSortData<Friend>, ContactAdapter.ItemViewHolder>(data), SectionIndexer {

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemContactListBinding = ItemContactListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: BaseSortData<Friend>?) {
        /**
         * Example: firstLetter "B" gives section 66, and the header shows only if the first item
         * whose letter upper-cases to 'B' is this row, so rows of one letter must sit together.
         */
        val section = getSectionForPosition(position)
        holder.binding.tvIndex.apply {
            visibility = if (getPositionForSection(section) == position) View.VISIBLE else View.GONE
            text = item?.firstLetter ?: ""
        }
        holder.binding.ctContact.setLineShow(true)
        // Built-in accounts get fixed display names
        val name = when (item?.data?.userId) {
            "10000"->"系统消息"
            "100005" -> "Mi团队"
            "1400" -> "文件助手"
            else->item?.data?.getShowName()?:""
        }
        holder.binding.ctContact.setContactName(name)

        /**
         * roomFlag 1 marks a group, whose avatar is built from the whole Friend; any other value
         * loads an avatar by userId.
         */
        val isGroup = item?.data?.roomFlag == 1
        if (isGroup) {
            item?.data?.let { holder.binding.ctContact.setGroupAvatar(it) }
        } else {
            holder.binding.ctContact.setContactAvatar(item?.data?.userId ?: "")
        }
        holder.binding.ctContact.setCheckButtonShow(isShowCheck)
        /**
         * Selection is bound only while check buttons are shown; a missing Friend counts as
         * unchecked.
         */
        if (isShowCheck) {
            holder.binding.ctContact.setSelectContact(item?.data?.isCheck == true)
        }



    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun getSections(): Array<out Any> {
        return arrayOf()
    }

    /**
     * Scans from the top on every call, so each bind costs time linear in the list size; returns
     * -1 when no letter matches.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        for (i in 0 until itemCount) {
            val section = (items[i].firstLetter ?: "").uppercase(Locale.getDefault()).get(0)
            if (section.code == sectionIndex) {
                return i
            }
        }
        return -1
    }

    /**
     * Uses the first character as-is, without upper-casing; firstLetter must be non-empty, since
     * index 0 is read directly.
     */
    override fun getSectionForPosition(position: Int): Int {
        return (items[position].firstLetter ?: "").toCharArray()[0].code
    }

    /**
     * The flag is stored on the Friend itself, and set with the same item refreshes the row;
     * positions without an item are ignored.
     */
    fun setSelectItem(position: Int, isCheck: Boolean) {
        val item = getItem(position) ?: return
        item.data?.setCheck(isCheck)
        set(position, item)
    }


    /**
     * Skips entries without a Friend and gives an empty list when there are no items.
     */
    fun getSelectItem(): List<Friend> {
        return items?.filter { it.data?.isCheck == true }?.mapNotNull { it.data } ?: mutableListOf()
    }


}
