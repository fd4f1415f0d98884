package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.json.JsonElement

/**
 * 由宿主实现的桥接命令集合。
 */
interface BridgeHost {
    /**
     * 获取当前用户与环境信息，以 `bridge.getAccount` 为准。
     */
    suspend fun getAccount(): BridgeAccountInfo

    /** 获取当前用户的会员状态，以 `bridge.getMembershipStatus` 为准。 */
    suspend fun membershipStatus(): BridgeMembershipStatus

    /** 获取当前环境信息，以 `bridge.getEnv` 为准。 */
    suspend fun getEnv(): BridgeEnvInfo

    /** 复制文本到系统剪贴板，以 `ui.clipboard.write` 为准。 */
    suspend fun clipboardWrite(text: String)

    /**
     * 发送轻提示（toast），以 `ui.showToast` 为准。
     *
     * `@param` type toast 类型。
     * `@param` message 提示文案。
     */
    suspend fun showToast(type: String, message: String)

    /**
     * 调起系统分享，以 `share.system` 为准。
     *
     * `@param` title 分享标题。
     * `@param` text 分享文案。
     * `@param` url 分享目标 URL。
     */
    suspend fun shareSystem(title: String, text: String, url: String)

    /**
     * 调用系统外部浏览器打开 URL，以 `navigate.openExternal` 为准。
     *
     * `@param` url 外部 URL。
     */
    suspend fun openExternal(url: String)

    /**
     * 关闭容器。
     *
     * `@param` data 返回给宿主入口的关闭结果。
     */
    suspend fun close(data: JsonElement? = null)

    /**
     * 获取文件下载/分享读取所需的短期 ticket，以
     * `storage.getEmbedTicket` 为准。
     */
    suspend fun getEmbedTicket(): BridgeEmbedTicket

    /**
     * 以系统图片查看器预览图片，以 `ui.image.preview` 为准。
     *
     * `@param` url 图片 URL。
     */
    suspend fun previewImage(url: String)

    /**
     * 将图片下载到本地相册，以 `ui.image.save` 为准。
     *
     * `@param` url 图片 URL。
     */
    suspend fun saveImage(url: String): BridgeSaveImageResult

    /**
     * 设置容器页标题，以 `navigate.setTitle` 为准。
     */
    suspend fun setTitle(title: String)

    /**
     * 显示或隐藏页头，以 `navigate.setHeaderVisible` 为准。
     */
    suspend fun setHeaderVisible(visible: Boolean)

    /**
     * 开启或关闭关闭确认，以 `navigate.setCloseConfirm` 为准。
     */
    suspend fun setCloseConfirm(enabled: Boolean, message: String)

    /** 媒体播放，以 `media.play` 为准。 */
    suspend fun mediaPlay(type: String, url: String, loop: Boolean): BridgeMediaPlayResult

    /** 暂停媒体播放，以 `media.pause` 为准。 */
    suspend fun mediaPause(): BridgeMediaControlResult

    /** 恢复媒体播放，以 `media.resume` 为准。 */
    suspend fun mediaResume(): BridgeMediaControlResult

    /** 停止媒体播放，以 `media.stop` 为准。 */
    suspend fun mediaStop(): BridgeMediaControlResult

    /**
     * 确保已登录，以 `user.ensureLogin` 为准。
     */
    suspend fun ensureLogin()

    /**
     * 判断当前用户是否已登录，以 `user.isLoggedIn` 为准。
     */
    suspend fun isLoggedIn(): Boolean

    /**
     * 查询当前用户对 [username] 的关注状态，以 `user.isFollowing` 为准。
     */
    suspend fun isFollowing(username: String): BridgeFollowingInfo

    /**
     * 关注 [username]，以 `user.follow` 为准。
     */
    suspend fun follow(username: String): BridgeFollowResult

    /**
     * 在宿主内打开与 [username] 的会话，以 `chat.open` 为准。
     */
    suspend fun openChat(username: String): BridgeOpenResult

    /**
     * 打开宿主原生页面，以 `navigate.openNative` 为准。
     */
    suspend fun openNative(url: String): BridgeOpenResult

    /**
     * 将共享文件传输到宿主存储，以 `storage.transferFile` 为准。
     */
    suspend fun transferFile(
        source: String?,
        fileId: String,
        username: String?,
        collectionId: String?,
        shareUuid: String?,
    ): BridgeTransferResult
}
