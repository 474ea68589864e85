/*
 * Shows a country-prefix picker that nearly fills the screen and reports the chosen prefix number
 * to a caller callback. bindData wires the RecyclerView, registers the item click and starts
 * loading prefixes from InternationalizationHelper on an IO coroutine tied to the lifecycle owner.
 * Until bindData runs, the list stays empty. Loaded entries are kept in oldSortList, which the
 * search box filters or restores before resubmitting to the adapter.
 */
package com.weltario.sxchatapp.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.databinding.PopupPrefixSelectBinding
import com.weltario.sxchatapp.db.InternationalizationHelper
import com.weltario.sxchatapp.db.bean.Prefix
import com.weltario.sxchatapp.ui.fragments.contact.PrefixAdapter
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.navBarHeight
import com.weltario.sxchatapp.utils.screenHeight
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.utils.statusBarHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class SelectPrefixPopUp(
    context: Context,
    private var lifecycleOwner: LifecycleOwner
) : BaseAppPopUp<PopupPrefixSelectBinding>(context) {


    /**
     * Set by bindData and called with the prefix of the tapped row.
     */
    private var onSelectConfirm: ((Int) -> Unit)? = null

    val mAdapter = PrefixAdapter(mutableListOf(), isShowCheck = true)

    /**
     * Holds the full unfiltered list, so each search filters from it rather than from what the
     * adapter currently shows.
     */
    val oldSortList = mutableListOf<Prefix>()

    override fun getViewBinding(): PopupPrefixSelectBinding =
        PopupPrefixSelectBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // For example, a 2400px screen with an 80px status bar and a 120px navigation bar gives a
        // 2200px popup.
        setHeight(screenHeight - statusBarHeight - navBarHeight)
        setAutoShowInputMethod(false)
        hideKeyboardOnShow(true)
        setAdjustInputMethod(false)
    }

    private fun initData() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val prefixList = InternationalizationHelper.prefixList
            oldSortList.addAll(prefixList)
            // The list was read on IO, so the adapter update is switched back to the main thread.
            withContext(Dispatchers.Main) {
                mAdapter.submitList(oldSortList)
            }
        }

    }

    fun bindData(onSelect: (Int) -> Unit) {
        this.onSelectConfirm = onSelect
        with(mBinding) {
            ryContact.layoutManager = LinearLayoutManager(context)
            ryContact.adapter = mAdapter
            bindLifecycleOwner(lifecycleOwner)
            initData()
            // The index points into the adapter's current items, so after a search it picks the
            // tapped row, not the same position in oldSortList.
            mAdapter.setOnDebouncedItemClick { _, _, i ->
                onSelectConfirm?.invoke(mAdapter.items[i].prefix)
                dismiss()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        with(mBinding) {
            tvCancel.setTriggerDelay(600L)
            tvCancel.setOnClickListener {
                if (it.clickEnable()) {
                    dismiss()
                }
            }
            shSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        mAdapter.submitList(oldSortList)
                    } else {
                        val list =
                            oldSortList.filter { item -> item!!.country.contains(s.toString()) }
                        mAdapter.submitList(list)
                    }
                }

            })
        }
    }
}
