/*
 * Binds a letter-sorted list of groups to rows with a name, a group avatar and a letter header.
 * The header appears only on the first row of each letter, decided by comparing the bound position
 * with the first position found for that row's letter code.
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
import com.weltario.sxchatapp.databinding.ItemGroupListBinding
import com.weltario.sxchatapp.db.bean.Friend
import java.util.Locale

class GroupListAdapter(
    data: List<BaseSortData<Friend>>,
) : BaseQuickAdapter<BaseSortData<Friend>, GroupListAdapter.ItemViewHolder>(data), SectionIndexer {

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemGroupListBinding = ItemGroupListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: BaseSortData<Friend>?) {
        /**
         * Example: rows with letters "A", "A", "C" show headers at 0 and 2 only, because
         * getPositionForSection(65) returns 0 for both "A" rows.
         */
        val section = getSectionForPosition(position)
        holder.binding.tvIndex.apply {
            visibility = if (getPositionForSection(section) == position) View.VISIBLE else View.GONE
            text = item?.firstLetter ?: ""
        }
        holder.binding.ctGroup.setLineShow(true)
        holder.binding.ctGroup.setContactName(item?.data?.getShowName() ?: "")
        /**
         * No avatar is set when the item has no Friend, so a recycled row keeps its previous
         * image.
         */
        item?.data?.let { holder.binding.ctGroup.setGroupAvatar(it) }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun getSections(): Array<out Any> {
        return arrayOf()
    }

    /**
     * Linear scan from index 0, run once per bind; -1 when nothing matches, which hides the
     * header.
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

    override fun getSectionForPosition(position: Int): Int {
        // firstLetter must be non-empty, since index 0 is read without a check.
        return (items[position].firstLetter ?: "").toCharArray()[0].code
    }

}
