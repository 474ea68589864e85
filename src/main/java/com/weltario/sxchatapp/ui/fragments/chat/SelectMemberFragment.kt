/*
 * Lets the user check several members of a room and, on confirm, removes them one by one through
 * ChatViewModel. toSelectPage packs the room id, the room as Gson JSON and a type into the
 * navigation bundle. initView reads them back, filters the members once into mMembers and shows
 * them. Search and the letter bar only change what is displayed, while confirm reads isCheck from
 * mMembers itself. After the removals the room id is posted on the roomInfoUpdate bus and the page
 * closes.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.gson.Gson
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentMemberSelectBinding
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.im.util.MessageUtil
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

/**
 * Picks members of a room, A–Z with a letter bar and a name search. Type 3 removes the picked
 * members from the room; only members ranked below me are offered.
 */
class SelectMemberFragment : BaseFragment<FragmentMemberSelectBinding>() {

    companion object {
        private const val key_room_id = "roomId"
        private const val key_room = "room"
        private const val key_type = "type"

        /**
         * The whole room is serialized with Gson, so initView can rebuild it, with members and my
         * own member entry, from the bundle alone.
         */
        fun toSelectPage(controller: NavController, roomId: String, room: MucRoom, type: Int) {
            val bundle = Bundle()
            bundle.putString(key_room_id, roomId)
            bundle.putString(key_room, Gson().toJson(room))
            bundle.putInt(key_type, type)
            controller.navigate(R.id.action_to_select_member, bundle)
        }
    }

    private val roomId: String by lazy { arguments?.getString(key_room_id) ?: "" }
    private val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    private val chatViewModel: ChatViewModel by activityViewModels()
    private val mAdapter: MembersAdapter by lazy { MembersAdapter(mutableListOf(), isSingle = false) }
    private var mRoom: MucRoom? = null
    /**
     * The members left after the filter in initView; search and confirm both start from this list,
     * not from the rows the adapter shows.
     */
    private var mMembers: List<MucRoomMember> = listOf()

    override fun getViewBinding(): FragmentMemberSelectBinding = FragmentMemberSelectBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        mBinding.ryContact.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryContact.adapter = mAdapter
        // A missing room argument parses to null, so the page stays empty and mRoom stays null,
        // which makes confirm do nothing.
        val room = Gson().fromJson(arguments?.getString(key_room), MucRoom::class.java) ?: return
        mRoom = room
        // getInt gives 0 when the key is absent, so any type but 3 skips the role filter.
        val type = arguments?.getInt(key_type) ?: 0
        // role 1 owner, 2 admin, 3 member: one may only remove those below oneself
        val myRole = room.member?.role ?: 3
        mMembers = room.members.orEmpty().filter { it.userId != mUserId && (type != 3 || it.role > myRole) }
        showMembers(mMembers)
    }

    private fun showMembers(members: List<MucRoomMember>) {
        // SortHelper fills existMap with the first letters it finds, and the same map is handed to
        // the sidebar.
        val existMap: MutableMap<String, Int> = HashMap()
        // a mutable list: the adapter rewrites rows as they are checked
        mAdapter.submitList(SortHelper.toSortedModelList(members, existMap) { it.nickName }.toMutableList())
        mBinding.sidebar.existMap = existMap
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvCancel.safeClick { findNavController().popBackStack() }
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val member = mAdapter.getItem(position)?.data ?: return@setOnDebouncedItemClick
            // Flips the row against the member's current isCheck, so a second tap unchecks it.
            mAdapter.setSelectItem(position, !member.isCheck)
        }
        mBinding.sidebar.setOnTouchingLetterChangedListener { s ->
            val position = mAdapter.getPositionForSection(s.toCharArray()[0].code)
            if (position != -1) mBinding.ryContact.scrollToPosition(position)
        }
        mBinding.shSearch.doAfterTextChanged { text ->
            showMembers(mMembers.filter { it.nickName?.contains(text.toString(), true) == true })
        }
        // picks hidden by the search count as well
        mBinding.tvConfirm.safeClick { removeMembers(mMembers.filter { it.isCheck }) }
    }

    /**
     * Sends one request per member in list order; the first failure toasts its message and stops
     * the loop, so the members after it stay in the room. A success with a non-empty msg adds a
     * local tip message to the room's chat.
     */
    private fun removeMembers(members: List<MucRoomMember>) {
        val room = mRoom ?: return
        // Nothing checked means no request, no bus post, and the page stays open.
        if (members.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            for (member in members) {
                val result = chatViewModel.deleteRoomMember(roomId, member.userId)
                if (!result.success) {
                    result.message?.let { showToast(it) }
                    break
                }
                result.data?.msg?.takeIf { it.isNotEmpty() }?.let { MessageUtil.generateTipMessage(mUserId, room.jid, it, true) }
            }
            // The bus post and the page close run even after a failure, so observers of
            // roomInfoUpdate still hear about the members removed before it.
            LiveDataBus.getInstance().with<String>("roomInfoUpdate").postValue(roomId)
            findNavController().popBackStack()
        }
    }
}
