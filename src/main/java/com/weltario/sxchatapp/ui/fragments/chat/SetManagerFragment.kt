/*
 * Shows a room's owner and admins and lets the owner promote plain members or demote admins.
 * loadManagers fetches the member list into mMembers and splits it by role: role 1 fills the
 * header and role 2 feeds the adapter. Both the row button and the toolbar popup go through
 * setManager, which reloads from a fresh fetch after every request, whether it succeeded or not.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentSetManagerBinding
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.ui.fragments.ManagerAdapter
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.widget.popup.NormalItemPopUp
import kotlinx.coroutines.launch
import java.io.File

/**
 * 设置管理员 (owner only): the owner and the admins of the room; 添加 makes a member an admin, a
 * row's button makes the admin a plain member again (addRoomManager type 2 / 3).
 */
class SetManagerFragment : BaseFragment<FragmentSetManagerBinding>() {

    private val roomId: String by lazy { arguments?.getString("roomId") ?: "" }
    private val chatViewModel: ChatViewModel by activityViewModels()
    private val mAdapter: ManagerAdapter by lazy { ManagerAdapter(mutableListOf()) }
    private var mMembers: List<MucRoomMember> = listOf()

    override fun getViewBinding(): FragmentSetManagerBinding = FragmentSetManagerBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, toStringValue(R.string.str_set_manager), true, "添加", true, R.color.transparent)
        mBinding.ryData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryData.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        loadManagers()
    }

    private fun loadManagers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed fetch or null data leaves the screen as it was.
            val room = chatViewModel.getRoomManagerList(roomId).data ?: return@launch
            mMembers = room.members.orEmpty()
            mMembers.firstOrNull { it.role == 1 }?.let { owner ->
                mBinding.tvHostName.text = owner.nickName
                // The owner's thumbnail path is the stored avatarThumbHead base, a folder of the
                // numeric user id mod 10000, then the id with .jpg: id 123456 gives
                // base/3456/123456.jpg, and an id that is not a number uses folder 0.
                val path = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                        ((owner.userId ?: "0").toIntOrNull() ?: 0) % 10000 + File.separator + owner.userId + ".jpg"
                ImageUtils.loadAvatar(requireContext(), owner.userId ?: "", path, mBinding.ivHostAvatar)
            }
            val managers = mMembers.filter { it.role == 2 }
            mBinding.tvManagerNum.text = "${toStringValue(R.string.message_admin)}（${managers.size}）"
            mAdapter.submitList(managers)
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.addOnItemChildClickListener(R.id.btn_action) { adapter, _, position ->
            adapter.getItem(position)?.let { setManager(it.userId, 3) }
        }
        mBinding.toolbar.tvRight.safeClick {
            // Only plain members (role 3) from the last fetch are offered for promotion.
            val members = mMembers.filter { it.role == 3 }
            val popUp = NormalItemPopUp(requireContext())
            val labels = members.map { m ->
                val n = m.nickName ?: m.userId
                // A repeated display name gets the user id appended so every label is unique: two
                // members named A become "A (u1)" and "A (u2)".
                if (members.count { (it.nickName ?: it.userId) == n } > 1) "$n (${m.userId})" else n
            }
            popUp.bindData(toStringValue(R.string.str_set_manager), labels) { name ->
                members.getOrNull(labels.indexOf(name))?.let { setManager(it.userId, 2) }
            }
            popUp.showPopupWindow()
        }
    }

    /** type 2 makes the member an admin, 3 a plain member again. */
    private fun setManager(userId: String, type: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.addRoomManager(roomId, userId, type)
            // A failure only shows a toast; the list is reloaded either way.
            if (!result.success) result.message?.let { showToast(it) }
            loadManagers()
        }
    }
}
