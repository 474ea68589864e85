/*
 * Shows one list of the user's notes, filtered by a type given at creation, and loads more entries
 * when the user scrolls to its end. newInstance stores the type in the arguments, and initView
 * copies it into this fragment's own FindViewModel and wires a trailing load-more footer.
 * getMyNotes fetches a page, replaces or extends the list, and then sets the footer's state.
 */
package com.weltario.sxchatapp.ui.fragments.note

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.weltario.sxchatapp.adapter.MyNoteAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentMyNoteListBinding
import com.weltario.sxchatapp.viewmodel.FindViewModel
import kotlinx.coroutines.launch

class MyNoteListFragment : BaseFragment<FragmentMyNoteListBinding>() {
    val fViewModel: FindViewModel by viewModels()
    val vAdapter by lazy { MyNoteAdapter() }
    lateinit var quickAdapterHelper: QuickAdapterHelper
    var hasMorePage = true

    companion object {
        fun newInstance(type: Int): MyNoteListFragment {
            return MyNoteListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun getViewBinding(): FragmentMyNoteListBinding {
        return FragmentMyNoteListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        getMyNotes(true)
    }

    override fun initView() {
        // getInt falls back to 0 when the key is absent, but the !! throws if the fragment has no
        // arguments at all; getMyNotes reads this type, so it must be set before any load.
        fViewModel.type = arguments?.getInt("type", 0)!!
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        quickAdapterHelper = QuickAdapterHelper.Builder(vAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Both reaching the end of the list and retrying after a failure ask for the next
                // page rather than a refresh.
                override fun onLoad() {
                    getMyNotes(false)
                }

                override fun onFailRetry() {
                    getMyNotes(false)
                }
            }).build()
        mBinding.recyclerView.adapter = quickAdapterHelper.adapter

    }

    private fun getMyNotes(isRefresh: Boolean) {
        lifecycleScope.launch {
            fViewModel.getMyNotes(isRefresh, fViewModel.type).apply {
                // A result that is neither success nor failure leaves the list, the flag and the
                // footer unchanged.
                if (success || failure) {
                    hasMorePage = if (success) {
                        // An empty page ends paging and leaves the current list as it is.
                        if (data?.data.isNullOrEmpty())
                            false
                        else {
                            val entities = data?.data
                            // A full page means more may follow: with a pageSize of 20, a page of
                            // 20 entries keeps paging on, while a page of 12 ends it.
                            hasMorePage = entities!!.size >= fViewModel.pageSize
                            // pageIndex is read from the view model after the fetch, so page 1
                            // replaces the whole list and every later page is appended.
                            if (fViewModel.pageIndex == 1) {
                                vAdapter.submitList(data!!.data)
                            } else {
                                vAdapter.addAll(data!!.data)
                            }
                            hasMorePage
                        }
                    } else {
                        false
                    }
                    // A failure also marks the end, so the trailing loader stops requesting more
                    // until the next refresh.
                    quickAdapterHelper.trailingLoadState = LoadState.NotLoading(!hasMorePage)
                }
            }
        }
    }
}
