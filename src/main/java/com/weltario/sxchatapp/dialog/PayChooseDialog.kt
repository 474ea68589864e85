/*
 * Lets the user pick one of two payment types for an amount and passes the chosen type code, 1 or
 * 2, to goPay when the pay button is tapped. showDialog stores the amount and callback before
 * showing, because onCreate reads both. onCreate hides options according to the CoreManager config
 * and picks the default type. It then wires the two checkboxes, whose listeners share payType and
 * keep exactly one box checked.
 */
package com.weltario.sxchatapp.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.DialogChoosePayBinding
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.utils.getAppColor
import com.weltario.sxchatapp.utils.roundDci2

class PayChooseDialog(context: Context) : CenterPopupView(context){
    lateinit var viewBinding: DialogChoosePayBinding
    //支付方式  1 支付宝 2 微信
    var payType = 1
    /**
     * Read in onCreate and formatted by roundDci2 for the amount text.
     */
    var payMoney = 0.0
    var goPay : ((Int) -> Unit)? = null

    private val xPopup : XPopup.Builder =
        XPopup.Builder(context).navigationBarColor(context.getAppColor(R.color.transparent))
            .enableDrag(false)
            .isDestroyOnDismiss(true)

    fun showDialog(
        payMoney : Double,
         goPay : ((Int) -> Unit)? = null
    ) : PayChooseDialog {
       this.goPay = goPay
        this.payMoney = payMoney
        xPopup.asCustom(this).show()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view CenterPopupView inflated from the layout returned by
        // getImplLayoutId.
        viewBinding = DialogChoosePayBinding.bind(popupImplView)
        val sbCancel = viewBinding.sbCancel
        sbCancel.setOnClickListener {
            dismiss()
        }
        val config = CoreManager.getInstance(context).getConfig()
        val llAlipay = viewBinding.llAlipay
        llAlipay.visibility = if (config.enableAliPay ==1) View.VISIBLE else View.GONE
        val llWechat = viewBinding.llWechat
        llWechat.visibility = if (config.enableWxPay ==1) View.VISIBLE else View.GONE
        // Only the AliPay flag decides the default. For example, enableAliPay=0 and enableWxPay=1
        // give payType 2 with the WeChat box checked. Because this runs before the listeners are
        // attached, no listener fires here.
        if (config.enableAliPay != 1) {
            payType = 2
            viewBinding.cbWechat.setChecked(true)
        }
        // With both flags off the pay button is hidden, and the cancel button is the only control
        // left.
        if (config.enableAliPay != 1 && config.enableWxPay != 1){
            val sbPay = viewBinding.sbPay
            sbPay.visibility = View.GONE
        }
        viewBinding.tvMoney.text = roundDci2(payMoney)
        val cbAli = viewBinding.cbAli
        // Checking cbAli sets payType 1 and unchecks cbWechat. That fires the WeChat listener with
        // false, which also sets payType 1 and re-checks cbAli. cbAli is already checked, so the
        // chain stops there.
        cbAli.setOnCheckedChangeListener{buttonView, isChecked ->
            if (isChecked) {
                payType = 1
                //微信选中状态改为未选中
                viewBinding.cbWechat.setChecked(false)
            } else {
                payType = 2
                viewBinding.cbWechat.setChecked(true)
            }
        }
        val cbWechat = viewBinding.cbWechat
        cbWechat.setOnCheckedChangeListener{buttonView, isChecked ->
            if (isChecked) {
                payType = 2
                viewBinding.cbAli.setChecked(false)
            } else {
                payType = 1
                viewBinding.cbAli.setChecked(true)
            }
        }
        val sbPay = viewBinding.sbPay
        // Tapping pay does not dismiss the dialog; the callback only receives the current payType.
        sbPay.setOnClickListener {
            goPay?.invoke(payType)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_pay
    }
}
