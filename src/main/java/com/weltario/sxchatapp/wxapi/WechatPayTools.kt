/*
 * Turns a server-made order in JSON into a WeChat PayReq and sends it, then holds the caller's
 * listener until WXPayEntryActivity passes WeChat's answer to onPayResp. Each failure before
 * sending (WeChat not installed, an unparsable order, an invalid or unsent request) is reported to
 * the listener at once and leaves the earlier pending listener and appId as they were. Only one
 * listener is pending at a time: a newer successful send replaces the older one, and each answer
 * is delivered at most once.
 */
package com.weltario.sxchatapp.wxapi

import android.content.Context
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a server-made WeChat order to the WeChat app. WeChat reports the outcome to the app's
 * payment result screen (WXPayEntryActivity), which hands it on to the listener of the request
 * sent last; a request that cannot be sent is reported here, as an error.
 */
object WechatPayTools {

    /** The app id of the request sent last, for the result screen's WeChat API. */
    var appId = ""
        private set
    /**
     * Cleared on delivery, so a second answer finds it null and is dropped.
     */
    private var pending: OnSuccessAndErrorListener? = null

    fun doWXPay(context: Context, appId: String, orderJson: String, listener: OnSuccessAndErrorListener) {
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId)
        if (!api.isWXAppInstalled) {
            listener.onError("未安装微信")
            return
        }
        api.registerApp(appId)
        val order = try {
            // Malformed JSON throws and becomes null here, and Gson also returns null for an empty
            // string; both end in the order error below.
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
        // checkArgs runs first, so an order with missing fields is refused without contacting
        // WeChat.
        if (!request.checkArgs() || !api.sendReq(request)) {
            listener.onError("支付请求失败")
        } else {
            // appId and pending are recorded only after a successful send.
            this.appId = appId
            pending = listener
        }
    }

    /** WeChat's answer to the request sent last: errCode 0 to onSuccess, anything else to onError. */
    fun onPayResp(resp: BaseResp) {
        val listener = pending ?: return
        pending = null
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(resp.transaction.orEmpty())
        } else {
            // When WeChat gives no message, the numeric code is used instead; for example, errCode
            // -2 with a null errStr reports "-2".
            listener.onError(resp.errStr ?: resp.errCode.toString())
        }
    }
}
