/*
 * Confirms a login for another client (web, PC or mac) from a scanned QR code. The scanned text
 * arrives as the "qrCodeResult" navigation argument, set by toWebLogin. It is appended to the
 * configured website URL, and the query parameters are parsed from the result. When a salt is
 * present, the user's private keys are encrypted with it and added to the request. The request
 * goes to the shared CommonViewModel's scanLogin, and the screen pops itself on success.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentWebLoginBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.Base64
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.SecureChatUtil
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class WebLoginFragment : BaseFragment<FragmentWebLoginBinding>() {

    private val viewModel by activityViewModels<CommonViewModel>()
    /**
     * Resolved on first access from the stored user id; every later use, including the key
     * lookups, reads this same instance.
     */
    val user: User by lazy { UserDao.getInstance().getUserByUserId(UserSp.getInstance(requireContext()).getUserId("")) }

    var qrCodeResult = ""

    override fun getViewBinding() = FragmentWebLoginBinding.inflate(layoutInflater)

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            // The key must match the one written by toWebLogin; an absent argument leaves the
            // field empty.
            qrCodeResult = it.getString("qrCodeResult","")
        }
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root,R.string.str_mine_web.toStringValue(),false,bgColor = R.color.transparent)
        mBinding.tvName.text = user.nickName
        mBinding.tvAccount.text = user.account
        // Thumbnail path: <avatarThumbHead>/<userId % 10000>/<userId>.jpg
        val userId = user.userId
        val avatarUrl = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                (userId ?: "0").toInt() % 10000 + File.separator + (userId ?: "") + ".jpg"
        LogUtils.d("avatar==>$avatarUrl")
        ImageUtils.loadAvatar(requireContext(), userId ?: "", avatarUrl, mBinding.sivHead)
    }

    override fun initListener() {
        super.initListener()

        mBinding.btnLogin.setOnClickListener {
            val code = CoreManager.getInstance(requireContext()).config.website + qrCodeResult
            if (code.isNotEmpty()) {
                LogUtils.d("qrCodeKey==>code==$code  ")

                // The scanned text only carries a query string, so it becomes a parseable URL
                // after the website prefix. An unparseable result yields null, and all three
                // parameters are then null.
                val httpUrl = code.toHttpUrlOrNull()
                LogUtils.d("qrCodeKey==>code==$code  httpUrl==$httpUrl")
                val qrCodeKey = httpUrl?.queryParameter("qrCodeKey")
                val salt = httpUrl?.queryParameter("salt")
                val action = httpUrl?.queryParameter("action")
                LogUtils.d("qrCodeKey==>$qrCodeKey salt=$salt action=$action")
                // The label is chosen by substring match on action, and web is the fallback when
                // action is missing.
                mBinding.btnLogin.text = if (action?.contains("pcLogin") == true) "PC确认登录" else if (action?.contains("macLogin") == true) "mac确认登录" else "web确认登录"

                val params = hashMapOf<String,Any?>(
                    "qrCodeKey" to qrCodeKey,
                    "type" to "2",
                )
                if (!salt.isNullOrEmpty()) {
                    try {
                        var str = SecureChatUtil.getDHPrivateKey(user.userId) + ","
                        str += SecureChatUtil.getRSAPrivateKey(user.userId)
                        // Both keys are joined by a comma, so two empty keys leave just ","
                        // (length 1) and no userKey is sent.
                        if (str.length > 1) {
                            // salt 作为 AES 密钥加密私钥
                            val encrypt = AES.encryptBase64(str, Base64.decode(salt))
                            params["userKey"] = encrypt
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                goOtherLogin(params)
            }

        }
    }

    private fun goOtherLogin(params: HashMap<String, Any?>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val it = viewModel.scanLogin(params as HashMap<String, Any>)
            // A result flagged as neither success nor failure shows nothing and keeps the screen
            // open.
            if (it.success || it.failure) {
                if (it.success) {
                    showToast("登录成功")
                    findNavController().popBackStack()
                }
                if (it.failure) {
                    it.message?.let { msg ->
                        showToast(msg)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Stores the scanned text under "qrCodeResult", which operateParams reads back, and
         * navigates through the action_to_web_login route.
         */
        fun toWebLogin(controller: NavController,qrCodeResult: String){
            val bundle = Bundle()
            bundle.putString("qrCodeResult",qrCodeResult)
            controller.navigate(R.id.action_to_web_login,bundle)
        }
    }
}
