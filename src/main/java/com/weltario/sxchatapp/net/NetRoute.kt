/*
 * Holds the base address the network layer starts from, a fixed list of candidate addresses, and
 * relative page paths. base_url reads the saved value once, when the object is first accessed; as
 * a var it can be reassigned afterwards.
 */
package com.weltario.sxchatapp.net

import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.utils.isMiMessange

object NetRoute {
    // 优先使用已保存的地址，否则使用第一个默认地址
    var base_url = if (SPUtils.getInstance().getString("appBaseUrl", "").isNullOrEmpty()) {
        "http://conf1.alpha.example"
    } else {
        SPUtils.getInstance().getString("appBaseUrl", "")
    }

    /**
     * Thirty candidate addresses, kept in this fixed order; index 0 matches the fallback used for
     * base_url.
     */
    val base_url_array = arrayOf(
        "http://conf1.alpha.example",
        "http://conf2.alpha.example",
        "http://conf3.alpha.example",
        "http://conf1.beta.example",
        "http://conf2.beta.example",
        "http://conf3.beta.example",
        "http://conf4.alpha.example",
        "http://conf5.alpha.example",
        "http://conf6.alpha.example",
        "http://conf1.gamma.example",
        "http://conf2.gamma.example",
        "http://conf3.gamma.example",
        "http://conf7.alpha.example",
        "http://conf8.alpha.example",
        "http://conf9.alpha.example",
        "http://conf10.alpha.example",
        "http://conf4.beta.example",
        "http://conf5.beta.example",
        "http://conf6.beta.example",
        "http://conf7.beta.example",
        "http://conf4.gamma.example",
        "http://conf5.gamma.example",
        "http://conf6.gamma.example",
        "http://conf8.beta.example",
        "http://conf9.beta.example",
        "http://conf10.beta.example",
        "http://conf7.gamma.example",
        "http://conf8.gamma.example",
        "http://conf9.gamma.example",
        "http://conf10.gamma.example"
    )

    /**
     * Both branches give "user.html", so the value is the same whatever isMiMessange() returns.
     */
    val user_note_url = if(isMiMessange()) "user.html" else "user.html"
    const val user_help_url = "help/feedback"        //联系客服
    val user_privacy_url = if(isMiMessange()) "privacy.html" else "privacy.html"
    val user_vip_url = if(isMiMessange()) "vip.html" else "vip.html"
}
