package com.syrolin.lib.deeplink

/**
 * 纯数据路由模型（无 Android 依赖）。
 */
sealed interface DeepLinkRoute {
    /** 登录页面。 */
    data object Login : DeepLinkRoute

    /**
     * 二维码登录。
     *
     * - `qrId`：登录二维码业务 id。
     */
    data class QrLogin(val qrId: String) : DeepLinkRoute

    /** 打开用户中心页面。 */
    data class UserCenter(
        val area: FileArea,
        val path: String,
        val fileId: Int?,
        val fileName: String?,
        val autoDownload: Boolean,
    ) : DeepLinkRoute

    /**
     * 打开“我的分享”。
     *
     * - `shareUuid == null`：打开分享列表。
     * - `shareUuid != null`：定位到对应分享。
     */
    data class MyShares(val shareUuid: String?) : DeepLinkRoute

    /**
     * IM 文件卡片路由。
     */
    data class ImFileCard(val cardUuid: String) : DeepLinkRoute

    /**
     * 签到界面。
     */
    data object CheckIn : DeepLinkRoute

    /**
     * 个人信息展示设置页面。
     */
    data object AccountSettings : DeepLinkRoute

    /**
     * 登录设备管理页面。
     */
    data object LoginDevices : DeepLinkRoute

    /** App WebView 页面。 */
    data class WebView(val url: String) : DeepLinkRoute

    /**
     * 普通链接展示页（短链 `shortUrl` 与提取码 `pickupCode`）。
     */
    data class ViewShare(
        val shortUrl: String,
        val pickupCode: String,
        val autoDownload: Boolean,
    ) : DeepLinkRoute

    /**
     * 订单列表。
     */
    data object Orders : DeepLinkRoute

    /**
     * 消息分页入口。
     */
    data object Messages : DeepLinkRoute

    /**
     * 购买/升级 VIP，`tab` 为初始 Tab。
     */
    data class BuyVip(val tab: BuyVipTab = BuyVipTab.Default) : DeepLinkRoute

    /**
     * 流量包管理。
     */
    data object WalletTraffic : DeepLinkRoute

    /**
     * 充值页面。
     */
    data object WalletRecharge : DeepLinkRoute

    /**
     * 钱包交易记录。
     */
    data object WalletConsumption : DeepLinkRoute

    /**
     * 用户个人主页。
     */
    data class UserProfile(
        val username: String,
        val parentPath: String,
    ) : DeepLinkRoute
}
