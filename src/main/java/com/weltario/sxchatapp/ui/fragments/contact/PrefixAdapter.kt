/*
 * Lists Prefix records in a RecyclerView through BaseQuickAdapter, which calls onCreateViewHolder
 * for a holder that inflates its own row and then onBindViewHolder to write the dialing code and
 * country into it.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemPrefixBinding
import com.weltario.sxchatapp.db.bean.Prefix

class PrefixAdapter(data: List<Prefix>, private val isShowCheck: Boolean = false) : BaseQuickAdapter<Prefix, PrefixAdapter.ItemViewHolder>(data) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Prefix?) {
        with(holder.binding) {
            // Prepends a plus sign, so a stored prefix of 86 appears as +86.
            tvPrefix.text = "+".plus(item?.prefix)
            tvTitleFnidName.text = item?.country
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }


   class ItemViewHolder(parent: ViewGroup,val binding: ItemPrefixBinding = ItemPrefixBinding.inflate(LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)
 }
