/*
 * Integer codes carried in EventData so subscribers can tell which event occurred; the high hex
 * digit groups codes by module, so 0x2003 belongs to the 0x2000 IM block.
 */
package com.weltario.sxchatapp.event

/**
 * 不要同时创建两个相同code的对象
 */
object ChannelCode {
    /*-------------------用户信息 主模块为：0x1000-------------------*/
    const val USER_LOGIN_SUCCESS = 0x1001 //登录成功
    const val USER_LOGOUT = 0x1002 //退出登录

    /*-------------------IM消息 主模块为：0x2000-------------------*/
    const val IM_SEND_MESSAGE = 0x2001
    const val IM_SEND_MESSAGE_NEW_FRIEND = 0x2002
    const val IM_SEND_GROUP_MESSAGE = 0x2003


    /*-------------------界面交互 主模块为：0x3000-------------------*/
    const val UI_NEW_FRIEND_STATE_SUCCESS = 0x3001
    const val UI_NEW_FRIEND_STATE_FAILED = 0x3002


}
