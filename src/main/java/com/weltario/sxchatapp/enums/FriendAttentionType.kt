/*
 * Tags how a friend was added with a stable integer code.
 */
package com.weltario.sxchatapp.enums

enum class FriendAttentionType(val type: Int) {
    //好友关注的类型（用途）
    QR_CODE(1),
    FROM_CARD(2),
    FROM_GROUP(3),
    FROM_PHONE(4),
    FROM_NAME(5),
    FROM_OTHER(6)
}
