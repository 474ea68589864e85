package com.weltario.sxchatapp.db.bean

/**
 * 号码
 */
data class Prefix(
    var id: Int = 0,
    var enName: String = "",

    // 国家
    var country: String = "",

    // 前缀
    var prefix: Int = 0,

        // 价格
    var price: Float = 0f,

    // 大五码
    var big5: String = ""
)
