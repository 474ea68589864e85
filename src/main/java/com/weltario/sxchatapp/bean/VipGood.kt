/*
 * Describes one VIP goods item with two Double prices and numeric codes; only isSelect is mutable,
 * nullable and defaults to false.
 */
package com.weltario.sxchatapp.bean

data class VipGood(
    val aPrice: Double,
    val clientType: Int,
    val describe: String,
    val discount: String,
    val goodId: String,
    val goodsName: String,
    val goodsNum: Int,
    val id: String,
    val oPrice: Double,
    val status: Int,
    val type: Int,
    val timeType: Int,
    var isSelect:Boolean?= false
)
