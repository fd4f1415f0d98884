package com.syrolin.lib.web.bridge.api

import kotlinx.serialization.Serializable

/**
 * 全局环境 + 登录态快照。主题变化由 [BridgeEvent.ENV_THEME_CHANGED] 增量同步。
 */
@Serializable
data class BridgeEnvInfo(
    val platform: String = "",
    val os: String = "",
    val appVersion: String = "",
    val build: String = "",
    val language: String = "",
    val theme: String = "",
    val network: String = "",
    val loggedIn: Boolean = false,
    val deviceId: String = "",
    val distribution: String = "",
)
