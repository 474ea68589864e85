/*
 * Receives WeChat's callback intent for a payment and has the WeChat API parse it, with this
 * activity as the handler. Pay responses go on to WechatPayTools.onPayResp, and every path
 * finishes the screen. The API is created with WechatPayTools.appId, which holds the id of the
 * request sent last, so that request must have been sent before this screen opens.
 */
package com.weltario.sxchatapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltario.sxchatapp.databinding.ActivityWechatPayResultBinding

/**
 * The payment result screen WeChat opens (the SDK looks for `<package>.wxapi.WXPayEntryActivity`):
 * hands WeChat's answer on to WechatPayTools, then closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWechatPayResultBinding.inflate(layoutInflater).root)
        api = WXAPIFactory.createWXAPI(this, WechatPayTools.appId)
        // If the API does not take the intent, no handler callback will close the screen, so it
        // finishes here.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest callback, not the one that created the
        // activity.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses are passed on; any other response type just closes the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) WechatPayTools.onPayResp(resp)
        finish()
    }
}
