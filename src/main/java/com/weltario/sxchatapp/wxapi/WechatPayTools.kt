package com.weltario.sxchatapp.wxapi

import android.content.Context
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a server-made WeChat order to the WeChat app. WeChat reports the outcome to the app's
 * payment result screen; here only a request that cannot be sent is reported, as an error.
 */
object WechatPayTools {

    fun doWXPay(context: Context, appId: String, orderJson: String, listener: OnSuccessAndErrorListener) {
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId)
        if (!api.isWXAppInstalled) {
            listener.onError("未安装微信")
            return
        }
        api.registerApp(appId)
        val order = try {
            Gson().fromJson(orderJson, WechatPayModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (order == null) {
            listener.onError("订单数据错误")
            return
        }
        val request = PayReq().apply {
            this.appId = order.appid
            partnerId = order.partnerid
            prepayId = order.prepayid
            packageValue = order.packageValue
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            sign = order.sign
        }
        if (!request.checkArgs() || !api.sendReq(request)) {
            listener.onError("支付请求失败")
        }
    }
}
