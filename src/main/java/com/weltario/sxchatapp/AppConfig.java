/*
 * Holds the server-supplied settings for the app, filled by initConfig from a ConfigBean. The
 * constructor leaves every field at its default except mXMPPPort. initConfig copies most bean
 * values straight across and turns several numeric flags into booleans. It also sets the receipt
 * flag on BaseApplication as a side effect, so calling it changes app-wide state, not just the
 * returned object.
 */
package com.weltario.sxchatapp;

import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.bean.ConfigBean;
import com.weltario.sxchatapp.broadcast.MyBroadcastReceiver;

/**
 * 配置参数工具类
 */

public class AppConfig {

    public static final String apiKey = "YOUR_API_KEY";

    public static final String sPackageName = "com.weltario.sxchatapp";// 项目包名

    /**
     * Taken from the class object, so the stored name follows the receiver class if it is renamed
     * or moved.
     */
    public static final String myBroadcastReceiverClass = MyBroadcastReceiver.class.getName();

    /**
     * 注册时是否需要验证码
     */
    public boolean isOpenSMSCode;

    /**
     * TCP 端口
     */
    public int tcpPort;
    /**
     * 是否开启注册功能
     */
    public boolean isOpenRegister;

    /**
     * 注册需要邀请码
     */
    public int registerInviteCode;
    /**
     * 非vip限制发送图片
     */
    public int noVipLimitSendingImages;

    /**
     * XMPP 服务器地址 IP
     */
    public String XMPPHost;

    /**
     * XMPP 域名 IP
     */
    public String XMPPDomain;

    /**
     * XMPP 端口
     */
    public int mXMPPPort = 5222;
    /**
     * XMPP pingTime
     */
    public int xmppPingTime;
    /**
     * XMPP 超时时间
     */
    public int XMPPTimeOut;
    /**
     * JITSI 服务器地址
     */
    public String JitsiServer;
    /**
     * 下载地址
     */
    public String downloadUrl;
    /**
     * 是否开启在线状态
     */
    public Boolean isOpenOnlineStatus;

    /**
     * 上传类型
     */
    public String uploadType;
    /**
     * OSS上传地址
     */
    public String ossUploadUrl;
    /**
     * OSS下载地址
     */
    public String ossDownloadUrl;
    /**
     * Filled in initConfig from getUploadUrl, alongside the OSS upload and download addresses.
     */
    public String uploadUrl;
    /**
     * H5地址
     */
    public String h5Url;
    /**
     * 联系邮箱
     */
    public String contactEmail;
    /**
     * 在线聊天地址
     */
    public String webChatUrl;
    /**
     * 官网地址
     */
    public String website;
    /**
     * 启用支付宝
     */
    public int enableAliPay;
    /**
     * 启用微信
     */
    public int enableWxPay;

    /**
     * Leaves mXMPPPort at 5222. initConfig never writes the port, so a config built there also
     * holds 5222.
     */
    public AppConfig() {
    }

    /**
     * 初始化数据
     */
    public static AppConfig initConfig(ConfigBean bean) {
        AppConfig mAppConfig = new AppConfig();
        // If getTcpPort returns null or non-numeric text, parseInt throws NumberFormatException
        // and no config is returned.
        mAppConfig.tcpPort = Integer.parseInt(bean.getTcpPort());

        //开启已读回执功能
        int isOpenReceipt = bean.isOpenReceipt();
        // This value is written to the global BaseApplication state rather than to this object, so
        // the receipt setting takes effect even if the returned config is discarded.
        BaseApplication.Companion.setIS_OPEN_RECEIPT(isOpenReceipt == 1);

        // Any value other than 0 enables registration, so an unexpected value such as 2 still
        // opens it. isOpenSMSCode, by contrast, needs exactly 1.
        mAppConfig.isOpenRegister = !"0".equals(String.valueOf(bean.isOpenRegister()));

        // Only a value of exactly 1 turns on SMS codes.
        mAppConfig.isOpenSMSCode = "1".equals(String.valueOf(bean.isOpenSMSCode()));

        mAppConfig.registerInviteCode = bean.getNeedRegditCode();
        mAppConfig.XMPPHost = bean.getXMPPHost();
        mAppConfig.XMPPDomain = bean.getXMPPDomain();
        mAppConfig.xmppPingTime = bean.getXmppPingTime();
        mAppConfig.XMPPTimeOut = bean.getXMPPTimeout();
        mAppConfig.JitsiServer = bean.getJitsiServer();
        mAppConfig.downloadUrl = bean.getDownloadUrl();

        //oss配置
        mAppConfig.uploadType = bean.getUploadType();
        mAppConfig.ossUploadUrl = bean.getOssUploadUrl();
        mAppConfig.ossDownloadUrl = bean.getOssDownloadUrl();
        mAppConfig.uploadUrl = bean.getUploadUrl();

        mAppConfig.h5Url = bean.getH5Url();
        mAppConfig.contactEmail = bean.getContactEmail();
        mAppConfig.webChatUrl = bean.getWebChatUrl();
        mAppConfig.website = bean.getWebsite();
        mAppConfig.enableAliPay = bean.getEnableAliPay();
        mAppConfig.enableWxPay = bean.getEnableWxPay();
        mAppConfig.noVipLimitSendingImages = bean.getNoVipLimitSendingImages();
        // Stores a boxed Boolean that is true only for 1, so the field is never null in a config
        // returned from here.
        if (bean.isOpenOnlineStatus() == 1) {
            mAppConfig.isOpenOnlineStatus = true;
        } else {
            mAppConfig.isOpenOnlineStatus = false;
        }
        return mAppConfig;
    }

}
