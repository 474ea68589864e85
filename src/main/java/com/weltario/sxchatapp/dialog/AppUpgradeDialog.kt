/*
 * Shows a bottom sheet announcing a new app version and sends the user to an app market page for
 * this package. Callers go through showDialog, which stores the upgrade data, download URL,
 * launcher and force flag before XPopup shows the view, so onCreate can fill in the content and
 * version text from them. Confirm opens the market details page and falls back to a web page when
 * no app handles market links. Cancel only dismisses, and it is hidden when an update is forced.
 */
package com.weltario.sxchatapp.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.anylife.downloadinstaller.DownloadInstaller
import com.anylife.downloadinstaller.DownloadProgressCallBack
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.AppUpgradeBean
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.getAppColor
import com.weltario.sxchatapp.utils.setTriggerDelay
import me.jessyan.autosize.utils.AutoSizeUtils

class AppUpgradeDialog(context: Context) : BottomPopupView(context) {
    /**
     * Only showDialog sets this. onCreate reads it, so showing this view any other way throws an
     * uninitialized-property error.
     */
    private lateinit var appUpgradeBean:AppUpgradeBean
    /**
     * The builder is created once per dialog. isDestroyOnDismiss(true) lets XPopup tear the view
     * down after dismissal, and showDialog adds the back-press and outside-touch settings before
     * asCustom.
     */
    private val xPopup = XPopup.Builder(context)
        .navigationBarColor(getAppColor(context,R.color.transparent))
        .enableDrag(false)
        .isDestroyOnDismiss(true)
    private var onConfirmListener: OnConfirmListener? = null
    var cancelTv : TextView? = null
    var confirmTv : TextView? = null
    var llP : RelativeLayout? = null
    var tvProgressPar : TextView? = null
    var apkUrl = ""
    var mProgressPar : ProgressBar? = null
    /**
     * When true, onCreate hides the cancel button, so the sheet offers no cancel path.
     */
    private var needForceUpdate = false
    private var startActivityLauncher : StartActivityLauncher? = null

    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_app_upgrade_layout
    }

    override fun onCreate() {
        super.onCreate()
        val upgradeVersionTv = findViewById<TextView>(R.id.home_upgrade_version_tv)
        cancelTv = findViewById(R.id.home_app_upgrade_cancel_tv)
        cancelTv?.setTriggerDelay(600L)
        cancelTv?.setOnClickListener {
            if (clickEnable(it)) {
                dismiss()
            }
        }
        confirmTv = findViewById(R.id.home_app_upgrade_confirm_tv)
        confirmTv?.setTriggerDelay(600L)
        confirmTv?.setOnClickListener {
            if (clickEnable(it)) {
                // The application context is used when BaseApplication has one. toMarket adds
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
                // a non-Activity context.
                toMarket(BaseApplication.context ?: context)
            }
        }
        llP = findViewById(R.id.ll_progressbar)
        val upgradeTitleTv = findViewById<TextView>(R.id.home_app_upgrade_content_tv)
        upgradeTitleTv.text = appUpgradeBean.zhContent
        upgradeVersionTv.text = appUpgradeBean.versionNo
        // The fields were assigned in showDialog before show, so this flag already holds the
        // caller's value.
        if (needForceUpdate)cancelTv?.visibility  = View.GONE
        xPopup.setPopupCallback(object : SimpleCallback(){
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                onConfirmListener = null
            }
        })
        tvProgressPar = findViewById(R.id.tv_progress)
        mProgressPar = findViewById(R.id.progress)
    }

    private fun goUpdate() {
        DownloadInstaller(
            context,
            apkUrl,
            startActivityLauncher,
            true,object : DownloadProgressCallBack{
                override fun downloadProgress(progress: Int) {
                    (context as Activity).runOnUiThread {
                        mProgressPar?.setProgress(progress)
                        tvProgressPar?.setText("$progress%")
                        if (progress == 100){
                            dismiss()
                        }
                    }
                }

                override fun downloadException(e: Exception) {
                    Log.e("DownloadException","DownloadException:$e")
                }

                override fun onInstallStart() {
                    dismiss()
                }

            }
        ).start()
    }

    fun updateProgress(apkUrl:String,startActivityLauncher: StartActivityLauncher){
        this.apkUrl = apkUrl
        this.startActivityLauncher = startActivityLauncher
    }

    override fun getPopupHeight(): Int {
        // The height is a fixed 430 dp, converted to pixels with AutoSize's dp2px so it follows
        // the app's screen adaptation.
        return AutoSizeUtils.dp2px(context,430F)
    }

    fun showDialog(
        data: AppUpgradeBean,
        apkUrl:String,
        startActivityLauncher:StartActivityLauncher,
        needForceUpdate: Boolean = false
    ) {
        appUpgradeBean = data
        this.apkUrl = apkUrl
        this.startActivityLauncher = startActivityLauncher
        // All state must be assigned before show(), because onCreate runs while the popup is shown
        // and reads appUpgradeBean and needForceUpdate.
        this.needForceUpdate = needForceUpdate

        // Back presses and outside touches never dismiss this sheet, whether or not the update is
        // forced.
        xPopup.dismissOnBackPressed(false).dismissOnTouchOutside(false)
        xPopup.asCustom(
            this
        ).show()
    }

    //跳转到应用宝
    fun toMarket(context:Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            intent.data = Uri.parse("market://details?id=" + context.packageName)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未检测到应用宝")
            intent.data =
                Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + context.packageName)
            context.startActivity(intent)
        }
    }
}
