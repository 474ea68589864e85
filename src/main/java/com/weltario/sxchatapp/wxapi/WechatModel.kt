/*
 * Holds an order's trade number, amount, name and detail as mutable strings.
 */
package com.weltario.sxchatapp.wxapi

class WechatModel(var out_trade_no: String, var money: String, var name: String, var detail: String) {


}
