/*
 * Lists one room's muted members from the activity-shared ChatViewModel, with a header showing the
 * count. The list loads at start and again whenever the bannedListRefresh bus event fires. A row's
 * action button sends talkTime 0 for that member and, on success, posts that same event, which
 * reloads the list.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentBanedListBinding
import com.weltario.sxchatapp.livedatabus.EventConstant
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.ui.fragments.ManagerAdapter
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

/**
 * 禁言名单: the room's muted members and their count; a row's button lifts the mute.
 */
class BanedListFragment : BaseFragment<FragmentBanedListBinding>() {

    /**
     * A missing argument gives an empty room id, which is still sent to the view model.
     */
    private val roomId: String by lazy { arguments?.getString("roomId") ?: "" }
    /**
     * activityViewModels shares this instance with other fragments of the same activity.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()
    private val mAdapter: ManagerAdapter by lazy { ManagerAdapter(mutableListOf(), mIsBaned = true) }

    override fun getViewBinding(): FragmentBanedListBinding = FragmentBanedListBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, toStringValue(R.string.str_baned_list), bgColor = R.color.transparent)
        mBinding.ryData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryData.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        loadBanned()
    }

    private fun loadBanned() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null data leaves the header and list as they were; an empty list still updates them
            // to a count of 0.
            val members = chatViewModel.getRoomBanedList(roomId).data ?: return@launch
            mBinding.tvManagerNum.text = "${toStringValue(R.string.str_baned_list)}（${members.size}）"
            mAdapter.submitList(members)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The event's value is ignored, so a refresh posted for any room reloads this one.
        LiveDataBus.getInstance().with<String>(EventConstant.bannedListRefresh).observe(viewLifecycleOwner) { loadBanned() }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.addOnItemChildClickListener(R.id.btn_action) { adapter, _, position ->
            val member = adapter.getItem(position) ?: return@addOnItemChildClickListener
            viewLifecycleOwner.lifecycleScope.launch {
                val result = chatViewModel.updateRoomSettingMember(roomId, member.userId, "talkTime", 0)
                if (result.success) {
                    // Posting the event instead of calling loadBanned directly also lets any other
                    // observer of it refresh.
                    LiveDataBus.getInstance().with<String>(EventConstant.bannedListRefresh).postValue(roomId)
                } else {
                    result.message?.let { showToast(it) }
                }
            }
        }
    }
}
