/*
 * Lets the user pick one of their VIP codes and activate it on another account ID. initData loads
 * the codes from CommonViewModel into codes and the horizontal list, and sets chooseType and
 * chooseTimeType from the first code; the type picker dialog can change both. The activate button
 * checks both inputs. goActivation then hashes the password, signs the request fields with a MAC,
 * AES-encrypts them and sends them with a timestamp. After a successful activation it reloads the
 * codes and posts true on the "userVipUpdate" bus channel.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.VipCodeAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.MyCode
import com.weltario.sxchatapp.databinding.FragmentVipMyCodeBinding
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.MD5
import com.weltario.sxchatapp.utils.secure.Parameter
import com.weltario.sxchatapp.viewmodel.CommonViewModel

import kotlinx.coroutines.launch

class VipMyCodeFragment : BaseFragment<FragmentVipMyCodeBinding>() {

    companion object {
        // Key used to sign and encrypt activation requests
        private const val API_KEY = "YOUR_API_KEY"
    }

    private val viewModel by viewModels<CommonViewModel>()

    /**
     * Holds the codes from the last successful load. The dialog maps a picked position straight
     * back into this list, so its order must match the dialog items.
     */
    val codes by lazy {
        mutableListOf<MyCode>()
    }

    val adapter by lazy {
        VipCodeAdapter(codes)
    }

    /**
     * These defaults are sent if no code has loaded yet; each non-empty load resets both values to
     * the first code.
     */
    var chooseType = 1
    var chooseTimeType = 1

    /**
     * Lazy so requireContext is reached only after the fragment is attached. It is read once per
     * fragment instance and sent as loginCode.
     */
    val myUserId by lazy {
        UserSp.getInstance(requireContext()).getUserId("")
    }

    override fun getViewBinding(): FragmentVipMyCodeBinding {
        return FragmentVipMyCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.toolbar,
            getString(R.string.vip_my_code),
            toolbarReplaceSrc = ContextCompat.getColorStateList(requireContext(), R.color.black)
        )

        mBinding.rcCode.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        mBinding.rcCode.adapter = adapter
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // On failure the empty branch leaves codes, the list and the chosen values as they
            // were.
            viewModel.vipAccount().doSuccessOrFailure(success = {
                it?.let { res ->
                    if (codes.isNotEmpty())
                        codes.clear()
                    codes.addAll(res.toMutableList())
                    // A copy is submitted, so a later clear and addAll on codes do not change the
                    // list the adapter holds.
                    adapter.submitList(codes.toMutableList())
                    if (codes.isNotEmpty()) {
                        chooseType = codes[0].type
                        chooseTimeType = codes[0].timeType
                        // The label is the type followed by a unit. Type 3 with timeType 1 gives
                        // "3月", and an unknown timeType such as 5 also shows 月.
                        mBinding.tvType.text = "${codes[0].type}${
                            when (chooseTimeType) {
                                0 -> "天"
                                1 -> "月"
                                2 -> "年"
                                else -> "月"
                            }
                        }"
                    }
                }
            }, failure = {

            })
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.sbBuy.safeClick {
            findNavController().navigate(R.id.action_to_vip_fragment)
        }
        mBinding.sbRecord.safeClick {
            findNavController().navigate(R.id.action_to_vip_code_record)
        }

        mBinding.tvType.safeClick {
            showCodeTypeDialog()
        }

        mBinding.sbAction.safeClick {
            if (mBinding.setId.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入要激活的账户ID")
                return@safeClick
            }
            if (mBinding.setPassword.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入您的登陆密码")
                return@safeClick
            }

            lifecycleScope.launch {
                goActivation(
                    mBinding.setId.text.toString(),
                    mBinding.setPassword.text.toString(),
                    myUserId,
                    ""
                )
            }
        }
    }

    suspend fun goActivation(
        account: String,
        password: String,
        loginCode: String,
        encryptedPrivateKey: String
    ) {
        // The raw password is encoded and then hashed; only the hash goes into the signed map.
        val newPassword =
            LoginPassword.md5(LoginPassword.encode(password))

        val time = System.currentTimeMillis().toString()
        val jsonStr1 = hashMapOf<String, String?>()
        jsonStr1["account"] = account
        jsonStr1["vipNum"] = "1"
        jsonStr1["type"] = chooseType.toString()
        jsonStr1["password"] = newPassword
        jsonStr1["timeType"] = chooseTimeType.toString()

        val secret = MD5.encrypt(API_KEY)
        // The MAC input is the key, then the joined map values, then the timestamp. The same time
        // string is passed to vipActivation with the body.
        val str1 = API_KEY + Parameter.joinValues(jsonStr1) + time

        val macString =
            MAC.encodeBase64(str1.toByteArray(), secret)
        LogUtils.d("pppp->mac-->$macString")
        // The mac is added only after it is computed, so it is not part of its own input but is
        // inside the encrypted JSON.
        jsonStr1["mac"] = macString
        val jsonStr = GsonUtils.toJson(jsonStr1)
        val result = AES.encryptBase64(jsonStr, secret)

        // The vipNum argument is fixed at 1, matching the "1" in the signed fields.
        val resource = viewModel.vipActivation(account, chooseType, 1, result, time, chooseTimeType)

        val success = resource.success
        val failure = resource.failure
        when {
            success -> {
                ToastUtils.showShort("操作成功")
                // Reloading also resets chooseType and chooseTimeType to the first returned code.
                initData()
                LiveDataBus.getInstance().with<Boolean>("userVipUpdate").postValue(true)
            }
            failure -> {
                resource.message?.let { showToast(it) }
            }
        }
    }

    fun showCodeTypeDialog() {
        val data = mutableListOf<String>()
        codes.forEach {
            data.add("${it.type}${
                when (it.timeType) {
                    0 -> "天"
                    1 -> "月"
                    2 -> "年"
                    else -> "月"
                }
            }")
        }
        // The picked index selects from codes because data was built from codes in the same order.
        // An empty codes list gives a dialog with no items.
        XPopup.Builder(requireContext()).asCenterList("", data.toTypedArray()) { index, text ->
            chooseType = codes[index].type
            chooseTimeType = codes[index].timeType
            mBinding.tvType.text = "${chooseType}${
                when (chooseTimeType) {
                    0 -> "天"
                    1 -> "月"
                    2 -> "年"
                    else -> "月"
                }
            }"
        }.show()
    }
}
