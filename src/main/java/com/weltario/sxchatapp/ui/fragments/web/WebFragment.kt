/*
 * Hosts a web page in the fragment through AgentWeb, using a URL and title taken from the
 * arguments. The web view starts on about:blank and loads the real URL, with a timestamp query
 * parameter added, only after the view model's urlCheck succeeds. When the page asks to pick
 * files, the request goes through PictureHelper and the chosen media are returned as file URIs
 * through the stored callback. The toolbar's right icon opens a popup whose single entry leads to
 * the report page. Lifecycle events are passed on to AgentWeb so the web view pauses, resumes and
 * is destroyed with the fragment.
 */
package com.weltario.sxchatapp.ui.fragments.web

import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.TokenUser
import com.weltario.sxchatapp.databinding.FragmentWebBinding
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.fragments.mine.ReportFragment
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class WebFragment : BaseFragment<FragmentWebBinding>() {

    private val viewModel: CommonViewModel by viewModels()

    var mAgentWeb: AgentWeb? = null
    /**
     * Holds the page's pending chooser callback from onShowFileChooser until goCallBack, which
     * clears it after answering so each callback gets one answer.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    private var mLoadUrl: String = ""
    private var mWebTitle: String = ""
    /**
     * Read with a fallback to true; operateParams overwrites it, and a missing argument also
     * yields true.
     */
    private var isShowRightTip: Boolean? = true
    
    override fun getViewBinding(): FragmentWebBinding = FragmentWebBinding.inflate(layoutInflater)

    /**
     * Fills the fields that initView reads for the toolbar title and icon. Without arguments the
     * URL stays empty, and urlCheck then runs on an empty string.
     */
    override fun operateParams() {
        super.operateParams()
        arguments?.let { bundle->
            mLoadUrl = bundle.getString(key_url, "")
            mWebTitle = bundle.getString(key_title, "")
            isShowRightTip = bundle.getBoolean("isShowRightTip", true)
        }
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, mWebTitle, false, null, false, R.color.transparent, isShowRightTip ?: true, R.drawable.ic_chat_more)
        val ivRight=mBinding.toolbar.ivRight
        ivRight.setTriggerDelay<ImageView>(600)
        // Taps only open the popup when clickEnable allows it, paired with the 600 delay set on
        // the icon just above.
        ivRight.setOnClickListener {
            if (it.clickEnable()) {
                showPop()
            }
        }
        // mAgentWeb is created here; initData reaches it only through safe calls, so if it were
        // null the approved URL would silently not load.
        initWebView()
    }
    fun showPop(){
        XPopup.Builder(requireContext()).atView(mBinding.toolbar.ivRight)
            .asAttachList(arrayOf("举报"), null) {
                    _, _ ->
                ReportFragment.toReportPage(findNavController(), 3, "", mLoadUrl)

            }.show()
    }
    override fun initData() {
        super.initData()
        LogUtils.d("webUrl===>22-$mLoadUrl")
        // Runs in lifecycleScope, so the check is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            val resp= viewModel.urlCheck(mLoadUrl)
            resp.let {
                // A response that is neither success nor failure is ignored and the blank page
                // stays. A failure shows its message, if any, and leaves the screen.
                if (it.success || it.failure) {
                    if (!it.success) {
                        it.message?.showToast()
                        findNavController().popBackStack()
                    } else {
                        // buildLoadUrl runs again here, so its timestamp differs from the one
                        // logged in initWebView.
                        mAgentWeb?.webCreator?.webView?.loadUrl(buildLoadUrl())
                    }
                }
            }
        }
    }

    private fun initWebView() {
        LogUtils.d("webUrl===>${buildLoadUrl()}")
        // about:blank is opened first, so nothing from the target URL is fetched before urlCheck
        // approves it.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChrome)
                .createAgentWeb()
                .ready()
                .go("about:blank")

        mAgentWeb?.webCreator?.webView?.run {
            // The default user agent is kept and an app marker is appended after a semicolon.
            settings.userAgentString = "${settings.userAgentString};chaingram_android/1.2.1"
            settings.allowFileAccess = true // 允许访问文件
            settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            settings.loadsImagesAutomatically = true // 支持自动加载图片
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Exposes AgentWebInteface to page scripts under the name AndroidWebView, with JavaScript
        // already enabled above.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("AndroidWebView", AgentWebInteface(requireContext(), mAgentWeb?.webCreator?.webView))
    }

    /**
     * Appends t with the current time in milliseconds, so a URL ending in ?x=1 becomes ?x=1&t=
     * followed by that number. Each call therefore yields a distinct URL.
     */
    private fun buildLoadUrl(): String =
        Uri.parse(mLoadUrl).buildUpon().appendQueryParameter("t", "${Date().time}").build().toString()

    val mWebChrome: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Returning true tells WebView the app will answer filePathCallback itself. It is
            // stored so goCallBack can answer it once the picker finishes.
            fileCallback = filePathCallback
            openSystemFileChooser(fileChooserParams);
            return true;
        }

    }

    private fun openSystemFileChooser(fileChooserParams: FileChooserParams?) {
        if (fileChooserParams != null) {
            //0为选择单个文件，1为选择多个文件
            fileChooserParams.getMode();
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes?.isNotEmpty() == true && !TextUtils.isEmpty(acceptTypes[0]) && acceptTypes.size == 1) {

                when(acceptTypes[0]){
                    "image/*"-> PictureHelper.openThumbAll(this, false, 1, 9, 1, 1, 1) {
                        goCallBack(it)
                    }
                    "video/*"-> PictureHelper.openThumbAll(this, false, 2, 9, 1, 1, 1) {
                        goCallBack(it)
                    }
                    else -> goCallBack(null)
                }
            } else {
                goCallBack(null)
            }
        }
    }

    private fun goCallBack(localMedia: List<LocalMedia>?) {
        // A null or empty selection answers null, which WebView treats as no file chosen.
        if (localMedia.isNullOrEmpty()) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        } else {
            val uris = ArrayList<Uri>(localMedia.size)
            for (media in localMedia) {
                // Each media path is wrapped as a file URI, kept in the order the picker returned.
                val uri = Uri.fromFile(File(media.path))
                uris.add(uri)
            }
            fileCallback?.onReceiveValue(uris.toTypedArray())
            fileCallback = null
        }


    }

    /**
     * The web view is paused before the fragment's own onPause runs.
     */
    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    /**
     * The web view is resumed before the fragment's own onResume runs.
     */
    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * Lets AgentWeb release the web view before the fragment is destroyed.
     */
    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * Builds a TokenUser from the stored access token, user id and http key, the config's download
     * URL and upload type, and a fixed language code. The Gson text is parsed into a JSONObject
     * and printed again, which throws JSONException if it is not a JSON object.
     */
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        val  userSp = UserSp.getInstance(context)
        val myUserId = userSp.getUserId("");
        val ossConfig = CoreManager.getInstance(BaseApplication.context).getConfig();
        val tipStr = TokenUser(
            userSp.getAccessToken(""),
            myUserId, ossConfig.ossDownloadUrl, userSp.getHttpKey(), "zh",
            "",
            ossConfig.uploadType, "YOUR_APP_SECRET"
        );
        var tipJson=  JSONObject( Gson().toJson(tipStr))
        return tipJson.toString()
    }
    /**
     * Argument keys read in operateParams; the right-tip flag uses a literal key instead.
     */
    companion object{
        const val key_url="url"
        const val key_title="title"
    }
}
