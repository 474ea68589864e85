/*
 * Shows group members as contact rows grouped under letter headers, with a check mark per row.
 * Each row's section is the character code of its firstLetter, and binding compares that section
 * with the first position that carries it to decide whether the row shows the header.
 * setSelectItem writes the check state into the member data and stores each changed item back with
 * set so its row is redrawn. getSelectItem reads those check states back.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.databinding.ItemContactListBinding
import com.weltario.sxchatapp.im.entity.MucRoomMember
import java.util.Locale

class MembersAdapter(
    data: List<BaseSortData<MucRoomMember>>,
    private val isSingle: Boolean = true,
) : BaseQuickAdapter<BaseSortData<MucRoomMember>, MembersAdapter.ItemViewHolder>(data), SectionIndexer {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: BaseSortData<MucRoomMember>?) {
        val section = getSectionForPosition(position)
        // Example: with letters "A","B","B", row 2 has section 66 and the first match is row 1, so
        // its header is hidden.
        holder.binding.tvIndex.visibility = if (getPositionForSection(section) == position) View.VISIBLE else View.GONE
        holder.binding.tvIndex.text = item?.firstLetter ?: ""

        holder.binding.ctContact.setLineShow(true)
        holder.binding.ctContact.setContactName(item?.data?.getNickName() ?: "")
        holder.binding.ctContact.setContactAvatar(item?.data?.getUserId() ?: "")

        holder.binding.ctContact.setCheckButtonShow(true)
        holder.binding.ctContact.setSelectContact(item?.data?.isCheck() ?: false)
    }

    override fun getSections(): Array<Any> {
        return arrayOf()
    }

    /**
     * Scans the rows from the top and returns the first whose uppercased letter code equals the
     * section, or -1 if none does.
     */
    override fun getPositionForSection(section: Int): Int {
        for (i in 0 until itemCount) {
            val sortStr = this.items[i].firstLetter ?: ""
            val firstChar = sortStr.uppercase(Locale.getDefault()).firstOrNull() ?: continue
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    /**
     * Rows with a null or empty firstLetter get section -1.
     */
    override fun getSectionForPosition(position: Int): Int {
        val sortStr = this.items[position].firstLetter ?: ""
        return sortStr.toCharArray().firstOrNull()?.code ?: -1
    }

    /**
     * 选择联系人
     */
    fun setSelectItem(position: Int, isCheck: Boolean) {
        // In single mode every check is cleared first, so at most one member stays checked.
        if (isSingle) {
            this.items?.forEachIndexed { index, baseSortData ->
                baseSortData.data?.setCheck(false)
                set(index, baseSortData)
            }
        }
        this.getItem(position)?.let { item ->
            item.data?.setCheck(isCheck)
            set(position, item)
        }
    }

    /**
     * 获取选中的项
     */
    fun getSelectItem(): List<MucRoomMember> {
        val contacts = mutableListOf<MucRoomMember>()
        // Members keep adapter order, and rows with null data are skipped.
        this.items?.filter { it.data?.isCheck() == true }?.forEach {
            it.data?.let {
                contacts.add(it)
            }
        }
        return contacts
    }

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemContactListBinding = ItemContactListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
