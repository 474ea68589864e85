/*
 * Entry page for finding friends: the search bar and the scan row just navigate, while the share
 * row opens the QR code page for my own id.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentAddFriendBinding
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.ui.fragments.mine.QRCodeFragment
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.toStringValue

/**
 * 添加好友: search a user, scan a code, or share my own code with friends.
 */
class AddFriendFragment : BaseFragment<FragmentAddFriendBinding>() {

    override fun getViewBinding(): FragmentAddFriendBinding = FragmentAddFriendBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_friend_add), bgColor = R.color.transparent)
    }

    override fun initListener() {
        super.initListener()
        mBinding.searchLayout.root.safeClick { findNavController().navigate(R.id.action_to_search_friend) }
        mBinding.llScan.safeClick { findNavController().navigate(R.id.action_to_scan) }
        mBinding.llShareFriend.safeClick {
            val userId = UserCache.getUserId(requireContext())
            // My nickname comes from the local user table; with no row it is empty and the code
            // page still opens with my id.
            val name = UserDao.getInstance().getUserByUserId(userId)?.nickName ?: ""
            QRCodeFragment.toQRCodePage(findNavController(), false, userId, name)
        }
    }
}
