/*
 * Shows the privacy settings cached by PrivacySettingHelper at once, then replaces them with the
 * server's copy and caches that. Each control sends a single key through update. On success the
 * confirmed setting, with the change applied, is cached and redrawn. On failure the old setting is
 * redrawn so the control returns to its previous state. show is the only writer of both setting
 * and the controls.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentPrivacySettingBinding
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.widget.popup.AddTypePopUp
import kotlinx.coroutines.launch

/**
 * 隐私设置: the server's settings, each change sent at once and kept in PrivacySettingHelper.
 */
class PrivacySettingFragment : BaseFragment<FragmentPrivacySettingBinding>() {

    private val viewModel: CommonViewModel by activityViewModels()
    /**
     * Holds the last confirmed settings. It is the default PrivacySetting until show first runs.
     */
    private var setting = PrivacySetting()
    /**
     * The list index is the showOnline value: the tapped position is sent as showOnline, and show
     * reads the label back by that index. The strings are lazy so they are resolved only once the
     * fragment can reach its resources.
     */
    private val onlineChoices by lazy {
        arrayOf(R.string.str_all_see.toStringValue(), R.string.str_all_friend_see.toStringValue(), R.string.str_all_no_see.toStringValue())
    }

    override fun getViewBinding() = FragmentPrivacySettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mBinding.viewStatus.setStatusBarFull()
        mBinding.toolbar.root.setToolBarStyle(title = R.string.str_setting_privacy.toStringValue(), bgColor = R.color.transparent)
        show(PrivacySettingHelper.getPrivacySettings(requireContext()))
    }

    override fun initData() {
        super.initData()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserSetting(UserCache.getUserId(requireContext())).data?.let {
                PrivacySettingHelper.setPrivacySettings(requireContext(), it)
                show(it)
            }
        }
    }

    /**
     * Parses the comma-separated friendFromList into ints, dropping blanks and non-numbers, so "1,
     * 2,x" gives [1, 2]. A null list gives an empty result.
     */
    private fun addTypes() = setting.friendFromList.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }

    private fun show(it: PrivacySetting) {
        // set first: the switches' listeners below compare against it and send nothing back
        setting = it
        mBinding.stAllow.setRightContent(
            when (addTypes().size) {
                0 -> R.string.str_allow_all_not.toStringValue()
                5 -> R.string.str_allow_all.toStringValue()
                else -> R.string.str_allow_part.toStringValue()
            }
        )
        // A showOnline value outside 0..2 falls back to the first choice.
        mBinding.stOnline.setRightContent(onlineChoices.getOrElse(it.showOnline) { onlineChoices[0] })
        // Only a value of 1 checks a switch; any other value leaves it off.
        mBinding.sivInput.setButtonChecked(it.isTyping == 1)
        mBinding.sivJoinGroup.setButtonChecked(it.isInviteVerify == 1)
    }

    /** Sends one setting; on success the local copy and the helper take it, otherwise the page shows the old value. */
    private fun update(key: String, value: Any, change: PrivacySetting.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val resource = viewModel.updateUserSetting(hashMapOf(key to value))
            if (resource.success) {
                // The change is applied to a copy, so setting keeps the old values until show
                // stores the new object.
                val changed = setting.copy().apply(change)
                PrivacySettingHelper.setPrivacySettings(requireContext(), changed)
                show(changed)
            } else if (resource.failure) {
                resource.message?.let { showToast(it) }
                // Redrawing the old setting moves a switch back. Because the value now equals
                // setting, its listener sends nothing. A result that is neither success nor
                // failure leaves the control as the user set it.
                show(setting)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.stAllow.safeClick {
            val popUp = AddTypePopUp(requireContext())
            // The chosen types are joined with commas, so [1, 3] is sent and stored as "1,3", the
            // same form addTypes parses.
            popUp.addSelectListener { list, _, _ ->
                val types = list.joinToString(",")
                update("friendFromList", types) { friendFromList = types }
            }
            popUp.showPopupWindow()
            // The current types are passed to the popup so they appear selected.
            popUp.bindData(addTypes())
        }
        mBinding.stOnline.safeClick {
            XPopup.Builder(requireContext()).asBottomList(R.string.str_allow_see_online.toStringValue(), onlineChoices) { position, _ ->
                update("showOnline", position) { showOnline = position }
            }.show()
        }
        mBinding.sivInput.setSwitchListener { _, isChecked ->
            val value = if (isChecked) 1 else 0
            // The switch sends 1 or 0, and only when that differs from the confirmed value.
            if (value != setting.isTyping) update("isTyping", value) { isTyping = value }
        }
        mBinding.sivJoinGroup.setSwitchListener { _, isChecked ->
            val value = if (isChecked) 1 else 0
            if (value != setting.isInviteVerify) update("isInviteVerify", value) { isInviteVerify = value }
        }
    }
}
