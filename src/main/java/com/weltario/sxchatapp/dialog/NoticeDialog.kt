/*
 * Shows one AllStationsNotice in a centered XPopup that back press and outside touches do not
 * dismiss. showDialog must run before the view is created, because onCreate reads the lateinit
 * notice. The close area and the button are the exits shown here. onCreate registers a popup
 * callback on the shared builder, which calls dismissCallback on dismiss and then clears it. The
 * button also calls dismissCallback itself right after dismiss.
 */
package com.weltario.sxchatapp.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.AllStationsNotice
import com.weltario.sxchatapp.utils.getAppColor
import com.weltario.sxchatapp.utils.OnDialogDismissCallback

class NoticeDialog(context: Context): CenterPopupView(context){
    lateinit var notice : AllStationsNotice

    private var dismissCallback : OnDialogDismissCallback? = null

    /**
     * The builder belongs to this dialog instance, and showDialog adds its back-press and
     * outside-touch settings before asCustom(this).
     */
    private val xPopup : XPopup.Builder =
        XPopup.Builder(context).navigationBarColor(context.getAppColor(R.color.transparent))
            .enableDrag(false)
            .isDestroyOnDismiss(true)

    fun showDialog(
        data : AllStationsNotice,
        dismissCallback: OnDialogDismissCallback?
    ){
        this.dismissCallback = dismissCallback
        this.notice = data
        xPopup.dismissOnBackPressed(false).dismissOnTouchOutside(false)
        xPopup.asCustom(this).show()
    }

    override fun onCreate() {
        super.onCreate()
        val tvNotice = findViewById<TextView>(R.id.tvNotice)
        // Lets a notice longer than the TextView scroll inside it.
        tvNotice.movementMethod = ScrollingMovementMethod.getInstance()
        tvNotice.text = notice.content
        val llClose = findViewById<LinearLayout>(R.id.llClose)
        // The close area only dismisses, and any dismissCallback call then comes from the popup
        // callback registered below.
        llClose.setOnClickListener {
            dismiss()
        }

        val btnIKnow = findViewById<Button>(R.id.btnIKnow)
        btnIKnow.setOnClickListener {
            dismiss()
            dismissCallback?.onDismiss()
        }

        // The callback is set to null after it runs, so a later dismiss through this path does not
        // call it again.
        xPopup.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                super.onDismiss(popupView)
                dismissCallback?.onDismiss()
                dismissCallback = null
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice
    }
}
