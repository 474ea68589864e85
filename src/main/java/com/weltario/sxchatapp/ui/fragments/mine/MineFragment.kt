/*
 * Fills the profile card from the local user table first and then from the server, and redraws it
 * when LiveDataBus events arrive. showUser is the only place that writes the card, and it keeps
 * the user in mUser for the copy and QR handlers. initData shows the stored user, then in one
 * coroutine fetches fresh user info and the VIP code list. A userVipUpdate event of true reruns
 * the whole of initData.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentMineBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch

/**
 * The mine tab: the profile card with the account ID, the VIP state with the count of VIP codes,
 * and the entries to the other pages.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val viewModel: CommonViewModel by activityViewModels()
    /**
     * Stays null until showUser receives a non-null user. The copy and QR handlers read whatever
     * it holds at tap time.
     */
    private var mUser: User? = null

    override fun getViewBinding(): FragmentMineBinding = FragmentMineBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
    }

    override fun initData() {
        super.initData()
        // The stored row fills the card without waiting on the network. A missing row gives null,
        // which showUser ignores.
        showUser(UserDao.getInstance().getUserByUserId(UserCache.getUserId(requireContext())))
        viewLifecycleOwner.lifecycleScope.launch {
            // the server holds the current VIP state and the codes bought
            viewModel.getUserInfo(UserCache.getUserAccessToken(requireContext())).data?.let { showUser(it) }
            // The count is the sum of quantity over all code entries: entries of 2 and 3 show "5",
            // and an empty list shows "0". Null data leaves the text unchanged.
            viewModel.vipAccount().data?.let { codes -> mBinding.tvCodeCount.text = codes.sumOf { it.quantity }.toString() }
        }
    }

    private fun showUser(user: User?) {
        user ?: return
        mUser = user
        with(mBinding) {
            tvUserName.text = user.nickName
            tvUserId.text = "ID: ${user.account}"
            ImageUtils.loadLocalOrNetImage(requireContext(), user.userId, ImageLoadType.NET_WORK, ivAvatar)
            // vipExpiryTime is in seconds
            tvVipDate.text = if (user.vipType == 1 && user.vipExpiryTime * 1000 > TimeUtils.sk_time_current_time()) {
                "VIP会员 " + TimeUtils.long_to_yMdHm_str(user.vipExpiryTime * 1000)
            } else {
                "当前未开通VIP会员"
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers use viewLifecycleOwner, so events stop reaching the card once the view is
        // destroyed.
        LiveDataBus.getInstance().with<User>("userInfoUpdate").observe(viewLifecycleOwner) { showUser(it) }
        // true reruns initData, which re-reads the stored user and fetches user info and codes
        // again; false is ignored.
        LiveDataBus.getInstance().with<Boolean>("userVipUpdate").observe(viewLifecycleOwner) { if (it) initData() }
    }

    override fun initListener() {
        super.initListener()
        with(mBinding) {
            tvCopy.safeClick {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, mUser?.account))
                showToast(toStringValue(R.string.str_pop_copy) + toStringValue(R.string.str_success))
            }
            clInfo.safeClick { findNavController().navigate(R.id.action_to_mine_info_fragment) }
            ivMineQr.safeClick {
                // The QR page gets this user's own id and name with isGroup false. No roomId is
                // passed, so QRCodeFragment draws the code at once instead of fetching a room.
                findNavController().navigate(R.id.action_to_user_code, Bundle().apply {
                    putString("userId", mUser?.userId)
                    putString("invite_id", "")
                    putBoolean("isGroup", false)
                    putString("user_name", mUser?.nickName ?: "")
                })
            }
            ivMineQrScan.safeClick { findNavController().navigate(R.id.action_to_scan) }
            ivVip.safeClick { findNavController().navigate(R.id.action_to_vip_fragment) }
            tvCodeCount.safeClick { findNavController().navigate(R.id.action_to_vip_my_code_fragment) }
            tvE.safeClick { findNavController().navigate(R.id.action_to_vip_code_record) }
            stCollect.safeClick { findNavController().navigate(R.id.action_to_collect) }
            stMineWeb.safeClick { findNavController().navigate(R.id.action_mineFragment_to_mineWebFragment) }
            stAuthentication.safeClick { findNavController().navigate(R.id.action_to_authentication) }
            stSetting.safeClick { findNavController().navigate(R.id.action_mineFragment_to_settingFragment) }
            stAboutUs.safeClick { findNavController().navigate(R.id.action_mineFragment_to_aboutFragment) }
        }
    }
}
