/*
 * Collects the request paths for verification codes, registration and login, configuration, VIP
 * membership, privacy keys, user settings and profile, push token registration, feedback, uploads,
 * identity verification and saved items. Every value here begins with a slash, unlike some paths
 * in ChatApi and FriendApi. The values are plain constants with no logic, so the object needs no
 * setup and can be read from anywhere.
 */
package com.weltario.sxchatapp.net.config

/**
 * GET_USER_ROOMS and COLLECT_CANCEL hold the same strings as ChatApi.ROOM_LIST_JOINED and
 * ChatApi.COLLECT_DELETE, but they are separate constants, so each must be edited on its own.
 */
object CommonApi {

    /**
     * 获取验证码
     */
    const val APP_SEND_CODE = "/sendSms"
    /**
     * 验证验证码
     */
    const val APP_VERIFY_CODE = "/verify/smsCode"
    /**
     * 注册
     */
    const val APP_REGISTER = "/account/register"
    /**
     * 登录
     */
    const val APP_LOGIN = "/account/login"


    /**
     * 账号申诉
     */
    const val ACCOUNTAPPEAL = "/account/appeal"


    /**
     * 检测邀请码
     */
    const val APP_CHECK_REGISTER_CODE = "/user/haveRegisterCode"
    /**
     * 设置邀请码
     */
    const val APP_SET_REGISTER_CODE = "/user/setRegisterCode"


    /**
     * 验证码登录
     */
    const val APP_SMS_LOGIN = "/account/smsLogin"
    /**
     * 获取配置信息
     */
    const val APP_CONFIG = "/config"
    /**
     * This is a second configuration path kept next to APP_CONFIG. Both names stay valid, and each
     * request uses whichever one its code references.
     */
    const val APP_CONFIG_V1 = "/configv1"
    /**
     * 快速登录
     */
    const val AUTO_LOGIN = "/account/autologin"
    /**
     * 获取vip信息
     */
    const val VIP_ACCOUNT = "/vipAccount/get"

    /**
     * 用户的VIP充值记录
     */
    const val VIP_RECORD = "/vipAccount/vipRecords"
    /**
     * vip权益
     */
    const val VIP_EQUITY = "/vipBenefits"
    /**
     * vip充值
     */
    const val VIP_BUY = "/order/addPlace"
    /**
     * vip列表
     */
    const val VIP_GOODS = "/vipGoods/list"

    /**
     * vip激活码
     */
    const val VIP_ACTIVATION = "/vipAccount/recharge"

    /**
     * 保存隐私密码
     */
    const val APP_PRIVACY_PWD_UPLOAD = "/authkeys/uploadLoginKey"

    /**
     * 获取隐私密码
     */
    const val APP_PRIVACY_PWD_GET = "/authkeys/getLoginPrivateKey"

    /**
     * 获取设置
     */
    const val GET_USER_SETTING = "/user/settings"
    /**
     * 更新设置
     */
    const val UPDATE_USER_SETTING = "/user/settings/update"

    /**
     * 获取用户信息
     */
    const val GET_USER = "/user/get"
    /**
     * 更新用户信息
     */
    const val UPDATE_USER_INFO = "/user/update"


    /**
     * 获取用户群聊
     */
    const val GET_USER_ROOMS = "/room/list/his"

    /**
     * 小米推送
     */
    const val PUSH_XIAOMI = "/user/xmpush/setRegId"

    /**
     * 华为推送
     */
    const val PUSH_HUAWEI = "/user/hwpush/setToken"

    /**
     * Registers a push token, in the same shape as PUSH_HUAWEI.
     */
    const val PUSH_HONOR = "/user/honorpush/setToken"

    /**
     * Unlike the token paths above, this path and the next one set a push id. The mixed-case
     * segment is part of the path and must keep its case.
     */
    const val PUSH_OPPO = "/user/OPPOPush/setPushId"

    const val PUSH_VIVO = "/user/VIVOPush/setPushId"

    /**
     * 推送设置
     */
    const val PUSH_YM = "/user/setPush"

    /**
     * 意见反馈
     */
    const val FEEDBACK = "/propose/submit"

    /**
     * 扫码登录
     */
    const val SCAN_LOGIN = "/account/qrCodeLogin"

    /**
     * 重置登录密码
     */
    const val FORGET_PASSWORD = "/user/password/reset/v1"

    /**
     * url校验
     */
    const val URL_CHECK = "/user/checkReportUrl"

    /**
     * 获取单个上传签名
     */
    const val UPLOAD_SINGLE = "/config/getUploadInfo"

    /**
     * 单个MD5校验
     */
    const val UPLOAD_SINGLE_MD5 = "/file/v1/check/md5"

    /**
     * 保存记录
     */
    const val UPLOAD_SAVE_MD5 = "/config/saveRecords"


    /**
     * 实名认证
     */
    const val AUTHENTICATION = "/user/idcard/verification"


    /**
     * 收藏列表
     */
    const val GET_COLLECT_LIST = "/user/collection/list"


    /**
     * 收藏取消
     */
    const val COLLECT_CANCEL = "/user/emoji/delete"
}
