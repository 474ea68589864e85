/*
 * Shows the current user's profile header above a two-tab area that switches between a VIP child
 * screen and a code child screen. initData fetches user info through CommonViewModel inside
 * lifecycleScope and fills in the name, VIP status, phone and avatar. Tab selection goes through
 * the shared "vipType" LiveDataBus channel: the tab clicks write 0 or 1, and a single observer
 * swaps the child fragment in fl_container and restyles both tabs. A "userVipUpdate" channel
 * reloads the header and shows a toast.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentVipBinding
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import java.io.File
import kotlinx.coroutines.launch

class VipFragment:BaseFragment<FragmentVipBinding>() {

    private val viewModel by viewModels<CommonViewModel>()


    // 0 = VIP tab, 1 = code tab
    val vipTypeObserver by lazy {
        // The channel is looked up by key on the LiveDataBus singleton, so any code using the same
        // key can switch the tab. Any value other than 0 selects the code tab.
        LiveDataBus.getInstance().with<Int>("vipType")
    }

    val user by lazy { UserDao.getInstance().getUserByUserId(UserSp.getInstance(requireContext()).getUserId("")) }

    override fun getViewBinding(): FragmentVipBinding = FragmentVipBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus,false,false)
        setToolBarStyle(mBinding.toolbar.toolbar, getString(R.string.vip),false,null,false,R.color.transparent,false, titleColor = R.color.white, colorStateList = ContextCompat.getColorStateList(requireContext(),R.color.white))
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is tied to the fragment's lifecycle. When
            // data is null nothing is updated, and the views keep their earlier contents.
            val resBody = viewModel.getUserInfo(UserCache.getUserAccessToken(requireContext()))
            if (resBody.data!=null){
                resBody.data!!.run {
                    with(mBinding){
                        tvName.text = this@run.nickName
                        // The member label needs both vipType 1 and an expiry that, multiplied by
                        // 1000, is later than the current time value. A vipType of 1 with a past
                        // expiry shows the not-member label.
                        if (this@run.vipType==1 && this@run.vipExpiryTime*1000> TimeUtils.sk_time_current_time()){
                            tvState.text = "VIP会员"
                        }else{
                            tvState.text = "当前未开通VIP会员"
                        }
                        tvPhone.text = "(${this@run.telephone})"
                        if (ivAvatar!=null){
                            // thumbnails are grouped into folders by userId % 10000
                            var avatar = SPUtils.getInstance().getString("avatarThumbHead")
                            // A null userId counts as "0". For userId "123456", 123456 % 10000 =
                            // 3456, which gives <avatarThumbHead>/3456/123456.jpg.
                            val ground = "${(this@run.userId?:"0").toInt() % 10000}"
                            avatar = "$avatar${File.separator}$ground${File.separator}${this@run.userId?:""}.jpg"
                            LogUtils.d("avatar==>$avatar")
                            ImageUtils.loadAvatar(
                                this@VipFragment.requireContext(),
                                this@run.userId?:"", avatar, ivAvatar
                            )
                        }

                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Each value builds a new child fragment and replaces whatever is in fl_container. It then
        // swaps background visibility, text colour, icon and text size (16sp selected, 13sp
        // unselected) between the two tabs.
        vipTypeObserver.observe(this){
            if (it==0){
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fl_container,VipVipFragment())
                    commit()
                }
                mBinding.apply {
                    ivVipBg.visibility = View.VISIBLE
                    ivCodeBg.visibility = View.INVISIBLE
                    tvVipVip.setTextColor(Color.parseColor("#EF5140"))
                    tvVipVip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),R.mipmap.icon_vip_vip_on),null,null,null)
                    tvVipVip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    tvVipCode.setTextColor(Color.WHITE)
                    tvVipCode.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),R.mipmap.icon_vip_code_off),null,null,null)
                    tvVipCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                }
            }else{
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fl_container, VipCodeFragment())
                    commit()
                }
                mBinding.apply {
                    ivVipBg.visibility = View.INVISIBLE
                    ivCodeBg.visibility = View.VISIBLE
                    tvVipCode.setTextColor(Color.parseColor("#EB9B0E"))
                    tvVipCode.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),R.mipmap.icon_vip_code_on),null,null,null)
                    tvVipCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    tvVipVip.setTextColor(Color.WHITE)
                    tvVipVip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),R.mipmap.icon_vip_vip_off),null,null,null)
                    tvVipVip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                }
            }
        }

        mBinding.apply {
            // The click listeners only write to the channel. All view and fragment changes happen
            // in the observer above, so a tab selected from elsewhere looks the same.
            tvVipVip.setOnClickListener {
                vipTypeObserver.value  = 0
            }
            tvVipCode.setOnClickListener {
                vipTypeObserver.value = 1
            }
        }
        // Set after the observer is registered, so the VIP tab is the default each time
        // initListener runs. The observer receives the value once the fragment's lifecycle is
        // active.
        vipTypeObserver.value = 0

        // A value of true re-runs initData, which launches another fetch and refreshes the header,
        // then shows the success toast. A value of false only shows the failure toast.
        LiveDataBus.getInstance().with<Boolean>("userVipUpdate").observe(this){
            if(it){
                initData()
                ToastUtils.showShort("操作成功")
            }else{
                ToastUtils.showShort("操作失败")
            }
        }
    }
}
