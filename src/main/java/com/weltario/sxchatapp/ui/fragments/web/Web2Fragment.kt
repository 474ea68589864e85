/*
 * Shows a web page inside an AgentWeb container, taking the address, the toolbar title and whether
 * to show the report entry from the fragment's arguments. The view is first built on about:blank,
 * and the real page loads only after the view model's urlCheck reports success; a failure shows
 * its message and pops the screen. When the page asks for files, the request is held in
 * fileCallback and answered through the picture picker for a single image or video type. The
 * callback is then cleared. The AgentWeb lifecycle follows the fragment's pause, resume and
 * destroy.
 */
package com.weltario.sxchatapp.ui.fragments.web

import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.TokenUser
import com.weltario.sxchatapp.databinding.FragmentWebBinding
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.fragments.mine.ReportFragment
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Date

class Web2Fragment :BaseFragment<FragmentWebBinding>() {

    /**
     * Argument keys read in operateParams; the report-tip flag is read under its own literal key.
     */
    companion object{
        const val key_title = "title"
        const val key_url = "url"
    }

    var mAgentWeb: AgentWeb? = null
    private val viewModel: CommonViewModel by viewModels()
    private var mLoadUrl:String = ""
    private var mWebTitle:String = ""
    /**
     * Nullable, but every read falls back to true, so a missing argument shows the report entry.
     */
    private var isShowRightTip:Boolean? = true
    /**
     * The page's pending file request: set in onShowFileChooser and reset to null by goCallBack,
     * so each request is answered at most once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Missing keys leave the address and title empty and the tip shown.
     */
    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            mLoadUrl = it.getString(key_url, "")
            mWebTitle = it.getString(key_title, "")
            isShowRightTip = it.getBoolean("isShowRightTip",true)
        }
    }

    override fun getViewBinding(): FragmentWebBinding {
        return FragmentWebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root,
            mWebTitle,
            false,
            "举报",
            isShowRightTip ?: true,
            R.color.transparent
        )

        // The report receives the address as passed in, without the t parameter that buildLoadUrl
        // adds.
        mBinding.toolbar.tvRight.safeClick {
            ReportFragment.toReportPage(findNavController(),3,"",mLoadUrl)
        }
        initWebView()
    }

    override fun initData() {
        super.initData()
        LogUtils.d("webUrl===>22-$mLoadUrl")
        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle; until it
        // succeeds the view stays on about:blank.
        lifecycleScope.launch {
            val result = viewModel.urlCheck(mLoadUrl)
            if (result.success) {
                mAgentWeb?.webCreator?.webView?.loadUrl(buildLoadUrl())
            } else if (result.failure) {
                if (!result.success) {
                    result.message?.let {
                        showToast(it)
                    }
                    findNavController().popBackStack()
                }
            }
        }

    }

    val mWebChrome: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning true means the app answers through filePathCallback itself, which
            // goCallBack must then do.
            fileCallback = filePathCallback
            openSystemFileChooser(fileChooserParams)
            return true
        }
    }

    private fun initWebView(){
        LogUtils.d("webUrl===>${buildLoadUrl()}")
        // Starting on about:blank keeps page content from running before urlCheck passes, and the
        // AndroidWebView bridge is registered before the real address loads.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.root, LinearLayout.LayoutParams(-1,-1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChrome)
            .createAgentWeb()
            .ready()
            .go("about:blank")
        // These settings apply to the same WebView that initData later loads.
        mAgentWeb?.webCreator?.webView?.let {
            // 配置WebView
            // 设置UA
            it.settings.userAgentString = "${it.settings.userAgentString};chaingram_android/1.2.1"; // 设置系统默认ua + 自定义ua
            it.settings.allowFileAccess = true  // 设置可以访问文件
            it.settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            it.settings.loadsImagesAutomatically = true  // 支持自动加载图片
            it.settings.javaScriptEnabled = true  //支持H5端调用本地的Js 代码
            it.settings.domStorageEnabled = true //支持DOM Storage
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW  // 好像Android  5以上才用 跟和安全相关配置
        }

        // 配置Java与JS的交互
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("AndroidWebView", AgentWebInteface(requireContext(), mAgentWeb?.webCreator?.webView))

    }

    /**
     * Adds t with the current time in milliseconds, so each load's address differs; for example,
     * page?a=1 becomes page?a=1&t=<millis>.
     */
    private fun buildLoadUrl(): String =
        Uri.parse(mLoadUrl).buildUpon().appendQueryParameter("t", "${Date().time}").build().toString()



    /**
     * Lets code outside the fragment read or replace the pending file request.
     */
    fun getFileCallback(): ValueCallback<Array<Uri>>? {
        return fileCallback
    }

    fun setFileCallback(value: ValueCallback<Array<Uri>>?) {
        this.fileCallback = value
    }
    private fun openSystemFileChooser(fileChooserParams: FileChooserParams?) {
        fileChooserParams?.let {
            it.getMode()
            val acceptType = it.getAcceptTypes()
            if (acceptType == null || acceptType.size == 0 || TextUtils.isEmpty(acceptType[0]) ) {
                goCallBack(mutableListOf())
                return
            }

            if (acceptType.size ==1){
                when(acceptType[0]){
                    "image/*" ->{
                        PictureHelper.openThumbAll(this, false, 1, 9, 1, 1, 1) {
                            goCallBack(it)
                        }
                    }

                    "video/*" ->{
                        PictureHelper.openThumbAll(this, false, 2, 9, 1, 1, 1) {
                            goCallBack(it)
                        }
                    }

                    else -> goCallBack(mutableListOf())
                }
            } else {
                goCallBack(mutableListOf())
            }
        }
    }

    /**
     *  结果返回
     */
    private fun goCallBack(it: MutableList<LocalMedia>) {

        // An empty selection is sent as null, which WebView treats as a cancelled choice.
        if (it.isEmpty()) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
            return
        } else {
            val images = mutableListOf<Uri>()
            for (i in 0 until it.size) {
                images.add(Uri.fromFile(File(it[i].path)))
            }
            fileCallback?.onReceiveValue(images.toTypedArray())
            fileCallback = null
        }
    }

    override fun onPause() {
        // AgentWeb's WebView is paused before the fragment, and it is likewise resumed and
        // destroyed before the fragment's own calls.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }



    /**
     * Builds the same TokenUser JSON as the bridge's getUserInfo, but without checking which page
     * is shown; the JSONObject pass re-serializes Gson's output.
     */
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        val userSp = UserSp.getInstance(context)
        val userId = userSp.getUserId("")
        val coreManager = CoreManager.getInstance(BaseApplication.context)
        val config = coreManager.config
        val accessToken: String = userSp.getAccessToken("")
        val subjectCode = config.ossDownloadUrl
        val httpKey = userSp.httpKey
        val tokenUser = TokenUser(accessToken, userId, subjectCode, httpKey,"zh", "",  config.uploadType,"YOUR_APP_KEY");
        val toJson = Gson().toJson(tokenUser)
        val jsonObject = JSONObject(toJson)

        return jsonObject.toString()
    }

}
