/*
 * Lists VIP code records in a RecyclerView under a transparent toolbar. initView sets up the
 * status bar, the toolbar and the list with rAdapter. initData fetches records through
 * CommonViewModel inside lifecycleScope and copies them into records, the same list the adapter
 * was built on, then submits that list.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.VipCodeRecordAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.VipCodeRecord
import com.weltario.sxchatapp.databinding.FragmentVipCodeRecordBinding
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch

class VipCodeRecordFragment : BaseFragment<FragmentVipCodeRecordBinding>() {

    /**
     * Owned by the fragment and shared with rAdapter; each successful load clears and refills it
     * in place.
     */
    val records: MutableList<VipCodeRecord> by lazy { mutableListOf() }
    val rAdapter: VipCodeRecordAdapter by lazy { VipCodeRecordAdapter(records) }
    private val viewModel: CommonViewModel by viewModels()

    override fun getViewBinding(): FragmentVipCodeRecordBinding
        = FragmentVipCodeRecordBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        setStatusBarFull(mBinding.viewStatus, tint = false)
        setToolBarStyle(
            toolbar = mBinding.toolbar.toolbar,
            title = getString(R.string.vip_my_code_record),
            background = R.color.transparent,
            color = ContextCompat.getColorStateList(requireContext(), R.color.black)
        )

        mBinding.rc.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rAdapter
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {

            viewModel.vipCodeRecord().apply {
                if (success) {
                    // A successful call that returns an empty list exits here before clearing, so
                    // rows already shown stay. A null data or data.data falls through, which
                    // clears records and submits an empty list.
                    if (data != null && data.data != null && data.data.isEmpty()) return@launch
                    if (records.isNotEmpty()) records.clear()
                    data?.data?.let {
                        records.addAll(it)
                    }

                    rAdapter.submitList(records)
                }
            }
        }
    }
}
